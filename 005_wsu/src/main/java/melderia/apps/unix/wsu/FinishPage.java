package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.JCheckBox;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The printer is on the network. Unless "showAddQueueOption" is "false", the user may go on to the
 * page set with setNext, to add a print queue for the printer; otherwise Finish closes the wizard.
 */
public class FinishPage extends WizardPageAdapter implements ActionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.FinishPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private String mNext = null;
    private JCheckBox mAddQueue = null;

    public FinishPage() {
        super(IDENTIFIER);
    }

    public void setNext(String next) {
        mNext = next;
    }

    public void onWizardPageActivate() {
        if (mAddQueue == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.FinishPage.title"));
            panel.addText(props.getNls("wsu.FinishPage.text"));
            mAddQueue = panel.addLine(new JCheckBox(props.getNls("wsu.FinishPage.addQueue"), true));
            mAddQueue.addActionListener(this);
            add(panel);
        }
        mAddQueue.setVisible(isAddQueueOffered());
    }

    private boolean isAddQueueOffered() {
        return mNext != null && !"false".equals(getWizardService().get("showAddQueueOption"));
    }

    public void actionPerformed(ActionEvent e) {
        getWizardService().setNextButtonEnable(true);
    }

    public Object getNextWizardPage() {
        return isAddQueueOffered() && mAddQueue != null && mAddQueue.isSelected() ? mNext : null;
    }

    public boolean isBackButtonVisible() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
