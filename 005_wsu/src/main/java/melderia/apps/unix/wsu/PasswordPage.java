/*
 * Asks for the key of the secured network named by "wsu_ssid" and stores it as "wsu_key" when the
 * user presses Next. The panel is built on first activation, and the prompt is refreshed on each
 * activation to name the current network. A document listener keeps Next enabled only while the
 * field holds at least one character. Next goes to SummaryPage and Back to SiteListPage.
 */
package melderia.apps.unix.wsu;

import java.awt.FlowLayout;
import java.util.UUID;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The key or passphrase of the secured network chosen, stored as "wsu_key".
 */
public class PasswordPage extends WizardPageAdapter implements DocumentListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.PasswordPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private JLabel mText = null;
    private JPasswordField mKey = new JPasswordField(24);

    public PasswordPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (mText == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.PasswordPage.title"));
            mText = panel.addText("");
            JPanel key = new JPanel(new FlowLayout(FlowLayout.LEFT));
            key.add(new JLabel(props.getNls("wsu.key")));
            mKey.setName("wsu.key");
            mKey.getDocument().addDocumentListener(this);
            key.add(mKey);
            panel.addLine(key);
            add(panel);
        }
        // The prompt is re-read on every activation, since the user may have chosen another
        // network since the last visit.
        mText.setText("<html>" + WsuNls.format("wsu.PasswordPage.text", getWizardService().get("wsu_ssid")) + "</html>");
        changedUpdate(null);
    }

    public void insertUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
        // Unlike the network name, the key is not trimmed, so a single space counts as a key.
        getWizardService().setNextButtonEnable(mKey.getPassword().length > 0);
    }

    public void onNext() {
        // The key is stored as a String built from the field's characters, for ConnectingPage to
        // send.
        getWizardService().set("wsu_key", new String(mKey.getPassword()));
    }

    public Object getNextWizardPage() {
        return SummaryPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return SiteListPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
