/*
 * Asks which state the printer's wireless light is in and stores the chosen colour under
 * "wifi_color" in the wizard store. Each radio button carries its colour as its action command, so
 * a single listener records the choice and enables Next. Next goes to FinishPage for "green" and
 * to SiteListPage otherwise, and Back returns to UsbConnectPage.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The user tells the state of the printer's wireless light, stored as "wifi_color": "grey" (off),
 * "green" (already on a network) or "green_alert" (cannot reach its network). Green goes straight
 * to FinishPage; the others choose a network on SiteListPage.
 */
public class MatchWifiIndicator extends WizardPageAdapter implements ActionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.MatchWifiIndicator:" + UUID.randomUUID().toString();

    /**
     * The order fixes both the order of the buttons and the message key each one uses, such as
     * wsu.MatchWifiIndicator.grey.
     */
    private static final String[] COLORS = {"grey", "green", "green_alert"};

    private WsuNls props = new WsuNls();
    private boolean bActivated = false;
    private JRadioButton[] mChoices = new JRadioButton[COLORS.length];

    public MatchWifiIndicator() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.MatchWifiIndicator.title"));
            panel.addText(props.getNls("wsu.MatchWifiIndicator.text"));
            ButtonGroup group = new ButtonGroup();
            for (int i = 0; i < COLORS.length; i++) {
                mChoices[i] = panel.addLine(new JRadioButton(props.getNls("wsu.MatchWifiIndicator." + COLORS[i])));
                // The action command is what actionPerformed stores, so it must stay the plain
                // colour code rather than the translated label.
                mChoices[i].setActionCommand(COLORS[i]);
                mChoices[i].addActionListener(this);
                group.add(mChoices[i]);
            }
            add(panel);
        }
        // A colour stored on an earlier visit keeps Next enabled on return; on the first visit
        // Next waits for a choice.
        getWizardService().setNextButtonEnable(getWizardService().get("wifi_color") != null);
    }

    public void actionPerformed(ActionEvent e) {
        getWizardService().set("wifi_color", e.getActionCommand());
        getWizardService().setNextButtonEnable(true);
    }

    public Object getNextWizardPage() {
        return "green".equals(getWizardService().get("wifi_color")) ? FinishPage.IDENTIFIER : SiteListPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return UsbConnectPage.IDENTIFIER;
    }

    /**
     * Returns false; this page turns Next on itself, through the wizard service, once a colour is
     * known.
     */
    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
