/*
 * Shows the advanced wireless settings held in the AdvanceSetupData instance before ConnectingPage
 * sends them. The panel is built on first activation, but the summary label is rebuilt on every
 * activation, so changes made after going Back are shown. Next goes to ConnectingPage and Back to
 * WSUAdvanceSetupPage.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import javax.swing.JLabel;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The advanced settings saved in AdvanceSetupData, about to be sent to the printer.
 */
public class AdvanceSettingsSummaryPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.AdvanceSettingsSummaryPage:" + UUID.randomUUID().toString();

    /**
     * Indexed by AdvanceSetupData.getAuthenticationMode, so the stored mode must lie from 0 to 4;
     * each name completes a message key, so a mode of 2 reads
     * wsu.WSUAdvanceSetupPanel.authentication.wpa.
     */
    private static final String[] AUTHENTICATIONS = {"open", "shared", "wpa", "wpa2", "radius"};
    /** By the codes of WSUAdvanceSetupPanel.getEncryptionValue. */
    private static final String[] ENCRYPTIONS = {"none", "wep", "tkip", "aes", "wepStatic", "wepDynamic", "wpaTKIP", "wpaAES"};

    private WsuNls props = new WsuNls();
    private JLabel mText = null;

    public AdvanceSettingsSummaryPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (mText == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.SummaryPage.title"));
            panel.addText(props.getNls("wsu.SummaryPage.text"));
            mText = panel.addText("");
            add(panel);
        }
        AdvanceSetupData data = AdvanceSetupData.getInstance();
        // The infrastructure mode is the only one given a translated text; any other mode value is
        // shown as its number.
        String mode = data.getMode() == WSUAdvanceSetupPanel.INFRASTRUCTURE_INDEX
                ? props.getNls("wsu.WSUAdvanceSetupPanel.infrastructure") : String.valueOf(data.getMode());
        // Channel 0 stands for automatic and is shown with the auto text; any other channel, such
        // as 6, is shown as its number.
        String channel = data.getChannel() == 0 ? props.getNls("wsu.WSUAdvanceSetupPanel.channel.auto") : String.valueOf(data.getChannel());
        // The printer name is read from the wizard store, and the HTML wrapper lets the label
        // break lines at each br tag.
        mText.setText("<html>" + WsuNls.format("wsu.SummaryPage.printer", getWizardService().get("usbprinterselectedname"))
                + "<br>" + WsuNls.format("wsu.AdvanceSettingsSummaryPage.mode", mode)
                + "<br>" + WsuNls.format("wsu.SummaryPage.network", data.getSSID())
                + "<br>" + WsuNls.format("wsu.AdvanceSettingsSummaryPage.channel", channel)
                + "<br>" + WsuNls.format("wsu.AdvanceSettingsSummaryPage.authentication",
                        props.getNls("wsu.WSUAdvanceSetupPanel.authentication." + AUTHENTICATIONS[data.getAuthenticationMode()]))
                + "<br>" + WsuNls.format("wsu.AdvanceSettingsSummaryPage.encryption",
                        props.getNls("wsu.WSUAdvanceSetupPanel.encryption." + ENCRYPTIONS[data.getEncryption()]))
                + "</html>");
    }

    public Object getNextWizardPage() {
        return ConnectingPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return WSUAdvanceSetupPage.IDENTIFIER;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
