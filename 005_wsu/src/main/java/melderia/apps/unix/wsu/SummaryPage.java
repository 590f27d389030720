/*
 * Shows the printer, network name and security of the simple path, rebuilding the text from the
 * wizard store on every activation. Next goes to ConnectingPage. Back returns to SiteListPage for
 * an open network, where no password was asked, and to PasswordPage otherwise.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import javax.swing.JLabel;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The printer, network and security about to be sent to the printer.
 */
public class SummaryPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.SummaryPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private JLabel mText = null;

    public SummaryPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (mText == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.SummaryPage.title"));
            panel.addText(props.getNls("wsu.SummaryPage.text"));
            mText = panel.addText("");
            add(panel);
        }
        mText.setText("<html>" + WsuNls.format("wsu.SummaryPage.printer", getWizardService().get("usbprinterselectedname"))
                + "<br>" + WsuNls.format("wsu.SummaryPage.network", getWizardService().get("wsu_ssid"))
                + "<br>" + WsuNls.format("wsu.SummaryPage.security", props.getNls("wsu.security." + getWizardService().get("wsu_security")))
                + "</html>");
    }

    public Object getNextWizardPage() {
        return ConnectingPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return "none".equals(getWizardService().get("wsu_security")) ? SiteListPage.IDENTIFIER : PasswordPage.IDENTIFIER;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
