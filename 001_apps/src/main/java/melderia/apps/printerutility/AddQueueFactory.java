/*
 * Builds the add-queue wizard, which combines the printer utility pages with the pages from the
 * unix.wsu package. Before any page is created it resets static flags that the pages share across
 * the process. It then links several wsu pages back to this package's page identifiers, so leaving
 * the wsu flow lands on SelectConnectionType or PrinterSelectionNetwork. Finally it registers
 * every page, sets the icon and starts on SelectConnectionType.
 */
package melderia.apps.printerutility;

import java.util.ResourceBundle;

import melderia.apps.ui.framework.Wizard;
import melderia.apps.unix.wsu.AdvanceSettingsSummaryPage;
import melderia.apps.unix.wsu.ConnectingPage;
import melderia.apps.unix.wsu.FinishPage;
import melderia.apps.unix.wsu.MatchWifiIndicator;
import melderia.apps.unix.wsu.OtherNetworkPage;
import melderia.apps.unix.wsu.PasswordPage;
import melderia.apps.unix.wsu.PrinterSelectionPage;
import melderia.apps.unix.wsu.SiteListPage;
import melderia.apps.unix.wsu.SummaryPage;
import melderia.apps.unix.wsu.UsbConnectPage;
import melderia.apps.unix.wsu.UsbRemovePage;
import melderia.apps.unix.wsu.WSUAdvanceSetupPage;
import melderia.apps.unix.wsu.WirelessNotSupportedPage;

public class AddQueueFactory {

    public static Wizard getWizardInstance() {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        Wizard wizard = new Wizard(bundle.getString("Linux_Printer_Utility"));

        // These are statics shared with the pages and kept for the life of the process, so each
        // call resets them. A later wizard does not inherit an IP choice or mode left by an
        // earlier one. With m_useIP false, Congratulations builds the network URI from the
        // selected MAC address rather than from m_ipaddr.
        GlobalState.getInstance().m_useIP = false;
        PrinterQueueSettings.m_isPrinterUtility = false;
        SelectConnectionType.mAddQueue = true;
        String iconPath = "/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png";

        SelectConnectionType printerUtilityPage1 = new SelectConnectionType();
        MatchWifiIndicator printerUtilityPage2 = new MatchWifiIndicator();
        ConnectUsbCable printerUtilityPage3 = new ConnectUsbCable();
        ConnectEthernetCable printerUtilityPage4 = new ConnectEthernetCable();
        PrinterSelectionUsb printerUtilityPage5 = new PrinterSelectionUsb();
        PrinterSelectionNetwork printerUtilityPage6 = new PrinterSelectionNetwork();
        PrinterSelectionAll printerUtilityPage7 = new PrinterSelectionAll();
        PrinterQueueSettings printerUtilityPage8 = new PrinterQueueSettings();
        OffWiFiIndicator printerUtilityPage9 = new OffWiFiIndicator();

        UsbConnectPage wsuPage6 = new UsbConnectPage();
        WirelessNotSupportedPage wsuWifiSupport = new WirelessNotSupportedPage();
        PrinterSelectionPage wsuPage7 = new PrinterSelectionPage();
        SiteListPage wsuPage8 = new SiteListPage();
        OtherNetworkPage wsuPage9 = new OtherNetworkPage();
        PasswordPage wsuPage10 = new PasswordPage();
        SummaryPage wsuPage11 = new SummaryPage();
        ConnectingPage wsuPage12 = new ConnectingPage();
        UsbRemovePage wsuPage13 = new UsbRemovePage();

        FinishPage wsuPage14 = new FinishPage();

        WSUAdvanceSetupPage advanceSetupPage = new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage advanceSummary = new AdvanceSettingsSummaryPage();

        // The wsu pages default to their own neighbours, so they are pointed at this wizard's
        // identifiers. Back from the USB connect page returns to connection-type selection. Next
        // from the finish page continues to network printer selection.
        wsuPage6.setBack(SelectConnectionType.IDENTIFIER);
        wsuPage8.setUSBPage(SelectConnectionType.IDENTIFIER);
        wsuPage12.setUSBPage(SelectConnectionType.IDENTIFIER);
        wsuPage14.setNext(PrinterSelectionNetwork.IDENTIFIER);

        // Navigation follows the identifiers each page returns from getNextWizardPage and
        // getBackWizardPage. Any page one of those methods names must be registered here, or the
        // wizard has no page to switch to.
        wizard.addWizardPage(printerUtilityPage1);
        wizard.addWizardPage(printerUtilityPage2);
        wizard.addWizardPage(printerUtilityPage3);
        wizard.addWizardPage(printerUtilityPage4);
        wizard.addWizardPage(printerUtilityPage5);
        wizard.addWizardPage(printerUtilityPage6);
        wizard.addWizardPage(wsuWifiSupport);
        wizard.addWizardPage(printerUtilityPage7);
        wizard.addWizardPage(printerUtilityPage8);
        wizard.addWizardPage(printerUtilityPage9);

        wizard.addWizardPage(wsuPage6);
        wizard.addWizardPage(wsuPage7);
        wizard.addWizardPage(wsuPage8);
        wizard.addWizardPage(wsuPage9);
        wizard.addWizardPage(wsuPage10);
        wizard.addWizardPage(wsuPage11);
        wizard.addWizardPage(wsuPage12);
        wizard.addWizardPage(wsuPage13);

        wizard.addWizardPage(wsuPage14);
        wizard.addWizardPage(advanceSetupPage);
        wizard.addWizardPage(advanceSummary);
        wizard.setPageIcon(iconPath);

        // The start page is chosen by identifier, so this works only after printerUtilityPage1 has
        // been added above.
        wizard.setCurrentWizardPage(printerUtilityPage1.getWizardPageIdentifier());
        return wizard;
    }
}
