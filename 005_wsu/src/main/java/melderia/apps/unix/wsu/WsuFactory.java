/*
 * Builds a fresh wizard for the wireless setup utility. It registers every page of the flow, has
 * UsbConnectPage notified, sets the page icon, and starts on UsbConnectPage. Each call creates new
 * page instances. The pages' identifiers are static, so they stay the same across wizards built in
 * one run.
 */
package melderia.apps.unix.wsu;

import melderia.apps.ui.framework.Wizard;

/**
 * Builds the wireless setup utility's own wizard, which starts by asking for the printer's USB
 * cable.
 */
public class WsuFactory {

    public Wizard getWizard() {
        Wizard wizard = new Wizard(new WsuNls().getNls("wsu.title"));
        // Kept in a local because this one instance is both added as a page and passed to
        // setPageToNotify.
        UsbConnectPage usbConnectPage = new UsbConnectPage();

        wizard.addWizardPage(usbConnectPage);
        wizard.addWizardPage(new PrinterSelectionPage());
        wizard.addWizardPage(new WirelessNotSupportedPage());
        wizard.addWizardPage(new MatchWifiIndicator());
        wizard.addWizardPage(new APAccessibilityPage());
        wizard.addWizardPage(new SiteListPage());
        wizard.addWizardPage(new OtherNetworkPage());
        wizard.addWizardPage(new PasswordPage());
        wizard.addWizardPage(new SummaryPage());
        wizard.addWizardPage(new WSUAdvanceSetupPage());
        wizard.addWizardPage(new AdvanceSettingsSummaryPage());
        wizard.addWizardPage(new ConnectingPage());
        wizard.addWizardPage(new UsbRemovePage());
        wizard.addWizardPage(new FinishPage());
        wizard.setPageToNotify(usbConnectPage);
        wizard.setPageIcon("/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png");
        // The start page is chosen by identifier, so this must match a page added above.
        wizard.setCurrentWizardPage(UsbConnectPage.IDENTIFIER);
        return wizard;
    }
}
