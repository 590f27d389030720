/*
 * Builds the add-queue wizard for when the wsu pages are not used. It contains only this package's
 * pages plus MatchWifiIndicator and a NoWSUInstalled page. It resets the same shared static flags
 * as AddQueueFactory and also clears SelectConnectionType.wsuInstalled. It starts on
 * SelectConnectionType.
 */
package melderia.apps.printerutility;

import java.util.ResourceBundle;

import melderia.apps.ui.framework.Wizard;
import melderia.apps.unix.wsu.MatchWifiIndicator;

public class AddQueueNoWSUFactory {

    public static Wizard getWizardInstance() {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        Wizard wizard = new Wizard(bundle.getString("Linux_Printer_Utility"));
        GlobalState.getInstance().m_useIP = false;
        PrinterQueueSettings.m_isPrinterUtility = false;
        SelectConnectionType.mAddQueue = true;
        // AddQueueFactory leaves this flag untouched, so it is cleared here. Because it is static,
        // it stays false for any wizard built later in the same process until something sets it
        // again.
        SelectConnectionType.wsuInstalled = false;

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
        // This page is not in AddQueueFactory. It is registered here in place of the wsu pages
        // that this wizard omits.
        NoWSUInstalled printerUtilityPage10 = new NoWSUInstalled();

        wizard.addWizardPage(printerUtilityPage1);
        wizard.addWizardPage(printerUtilityPage2);
        wizard.addWizardPage(printerUtilityPage3);
        wizard.addWizardPage(printerUtilityPage4);
        wizard.addWizardPage(printerUtilityPage5);
        wizard.addWizardPage(printerUtilityPage6);
        wizard.addWizardPage(printerUtilityPage7);
        wizard.addWizardPage(printerUtilityPage8);
        wizard.addWizardPage(printerUtilityPage9);
        wizard.addWizardPage(printerUtilityPage10);
        wizard.setPageIcon(iconPath);

        // The first page must already be registered for this identifier to resolve.
        wizard.setCurrentWizardPage(printerUtilityPage1.getWizardPageIdentifier());

        return wizard;
    }

}
