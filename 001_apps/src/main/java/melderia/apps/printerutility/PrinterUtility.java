/*
 * Builds and runs the main printer setup wizard. It can first read a password from standard input,
 * then picks the window title from the resource bundle by manufacturer, creates the
 * printer-utility pages and the wireless-setup pages, and points a few of their navigation targets
 * at each other. It then registers the pages with the wizard and for notification, chooses the
 * start page, shows the wizard and exits. The boolean returned by licensePage.showLicense() is
 * checked in three places: when pages are added, when notification and next-page links are set,
 * and when the start page is chosen.
 */
package melderia.apps.printerutility;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.ui.framework.IWizardView;
import melderia.apps.ui.framework.Wizard;
import melderia.apps.unix.license.LicensePage;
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

public class PrinterUtility
{
    public static void main_(String args[])
    {
        toolsProxy.isPasswordAccepted();
    }    /**
     * @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Stays at this initial value when no arguments are given or when the read fails.
        String readstr = "";

		InputStreamReader in = new InputStreamReader(System.in);
		char[] buffer = new char[500];

		boolean show_license = false;

		// Standard input is read only when at least one argument is present, but the argument
		// values themselves are never examined.
		if(args.length > 0)
		{
			try
			{
				// A single read of at most 500 characters, so longer input is cut off. The
				// unfilled slots stay as NUL characters, which trim() removes because it strips
				// every char at or below U+0020. For example, input "abc\n" fills 4 slots and
				// leaves 496 NULs, and the result is "abc".
				in.read(buffer);
				readstr = new String(buffer).trim();
			}
			catch(IOException ex)
			{
				System.out.println("exception in reading input_stream");
			}
		}

        // The default title key is used unless the manufacturer matches one of two specific
        // values, each of which selects its own key; any other manufacturer keeps the default.
        String szTitle      = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("title_menu");
        if (ReleaseConfig.getManufacturer().equals("Dell"))
            szTitle      = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("title_menu_Dell");
        else if (ReleaseConfig.getManufacturer().equals("Printer"))
            szTitle      = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("title_menu_Generic");

        // Applied to the wizard by setPageIcon after all pages are registered.
        String iconPath = "/melderia/apps/maintenance/ui/resources/images/Maintenance_icon.png";
        
        IWizardView wizard = new Wizard(szTitle);

		LicensePage             licensePage              = new LicensePage();
        WelcomePage             welcomePage              = new WelcomePage();
        SelectConnectionType    connectionTypePage       = new SelectConnectionType();
        ConnectUsbCable         connectUsbPage           = new ConnectUsbCable();
        ConnectEthernetCable    connectEthernetPage      = new ConnectEthernetCable();
        PrinterSelectionUsb     usbSelectionPage         = new PrinterSelectionUsb();
        PrinterSelectionNetwork networkSelectionPage     = new PrinterSelectionNetwork();
        PrinterSelectionAll     allSelectionPage         = new PrinterSelectionAll();
        PrinterQueueSettings    queueSettingsPage        = new PrinterQueueSettings();
        ProductRegistration     registrationPage         = new ProductRegistration();
		ShortcutsPage           shortcutsPage            = new ShortcutsPage();
        Congratulations         congratulationsPage      = new Congratulations();
        OffWiFiIndicator        offWiFiPage              = new OffWiFiIndicator();
        WSUAdvanceSetupPage     advanceSetupPage         = new WSUAdvanceSetupPage();
        AdvanceSettingsSummaryPage            advanceSummary         = new AdvanceSettingsSummaryPage();
        
        // The text read from standard input reaches only the connection-type page, and it is
        // handed over before any page is shown.
        connectionTypePage.setPassword(readstr);

		// According to the message printed below, true means the accept-license file does not
		// exist; in that case the license page is added, linked and used as the start page.
		show_license = licensePage.showLicense();
		
		System.out.println("Accept License file: "+(show_license? "Does not exist" : "Exists"));

        UsbConnectPage          usbConnectPage           = new UsbConnectPage();
        WirelessNotSupportedPage wsuWifiSupport          = new WirelessNotSupportedPage();
        MatchWifiIndicator      matchWifiIndicator       = new MatchWifiIndicator();
        PrinterSelectionPage    printerSelectionPage     = new PrinterSelectionPage();
        SiteListPage            siteListPage             = new SiteListPage();
        OtherNetworkPage        otherNetworkPage         = new OtherNetworkPage();
        PasswordPage            passwordPage             = new PasswordPage();
        SummaryPage             summaryPage              = new SummaryPage();
        ConnectingPage          connectingPage           = new ConnectingPage();
        UsbRemovePage           usbRemovePage            = new UsbRemovePage();
        FinishPage              finishPage               = new FinishPage();

        // These wireless-setup pages send their back and USB paths to the connection-type chooser,
        // and the finish page continues to network printer selection, which joins the two page
        // sets into one flow.
        usbConnectPage.setBack(SelectConnectionType.IDENTIFIER);
        siteListPage.setUSBPage(SelectConnectionType.IDENTIFIER);
        connectingPage.setUSBPage(SelectConnectionType.IDENTIFIER);
        finishPage.setNext(PrinterSelectionNetwork.IDENTIFIER);

		// The license page is added only when it will be shown, so it comes before the welcome
		// page in insertion order.
		if(show_license)
			wizard.addWizardPage(licensePage);
        wizard.addWizardPage(welcomePage);
        wizard.addWizardPage(connectionTypePage);
        wizard.addWizardPage(connectUsbPage);
        wizard.addWizardPage(connectEthernetPage);
        wizard.addWizardPage(usbSelectionPage);
        wizard.addWizardPage(networkSelectionPage);
        wizard.addWizardPage(allSelectionPage);
        wizard.addWizardPage(queueSettingsPage);
        wizard.addWizardPage(registrationPage);
        wizard.addWizardPage(shortcutsPage);
        wizard.addWizardPage(congratulationsPage);
        wizard.addWizardPage(offWiFiPage);
        wizard.addWizardPage(usbConnectPage);
        wizard.addWizardPage(wsuWifiSupport);
        // This next target is set after the page is added; the other target overrides above were
        // set before adding.
        wsuWifiSupport.setNext(SelectConnectionType.IDENTIFIER);
        wizard.addWizardPage(matchWifiIndicator);
        wizard.addWizardPage(printerSelectionPage);
        wizard.addWizardPage(siteListPage);
        wizard.addWizardPage(otherNetworkPage);
        wizard.addWizardPage(passwordPage);
        wizard.addWizardPage(summaryPage);
        wizard.addWizardPage(connectingPage);
        wizard.addWizardPage(usbRemovePage);
        wizard.addWizardPage(finishPage);
        wizard.addWizardPage(advanceSetupPage);
        wizard.addWizardPage(advanceSummary);

		// After accepting the license, the flow moves on to the welcome page by its identifier.
		if(show_license)
		{
		    wizard.setPageToNotify(licensePage);
			licensePage.setNextPage((String)welcomePage.getWizardPageIdentifier());
		}
        // The advanced setup page and the advanced summary page are added but are not registered
        // here for notification.
        wizard.setPageToNotify(welcomePage);
        wizard.setPageToNotify(connectionTypePage);
        wizard.setPageToNotify(connectUsbPage);
        wizard.setPageToNotify(connectEthernetPage);
        wizard.setPageToNotify(usbSelectionPage);
        wizard.setPageToNotify(networkSelectionPage);
        wizard.setPageToNotify(wsuWifiSupport);
        wizard.setPageToNotify(allSelectionPage);
        wizard.setPageToNotify(queueSettingsPage);
        wizard.setPageToNotify(registrationPage);
        wizard.setPageToNotify(shortcutsPage);
        wizard.setPageToNotify(congratulationsPage);
        wizard.setPageToNotify(offWiFiPage);
        wizard.setPageToNotify(usbConnectPage);
        wizard.setPageToNotify(matchWifiIndicator);
        wizard.setPageToNotify(printerSelectionPage);
        wizard.setPageToNotify(siteListPage);
        wizard.setPageToNotify(otherNetworkPage);
        wizard.setPageToNotify(passwordPage);
        wizard.setPageToNotify(summaryPage);
        wizard.setPageToNotify(connectingPage);
        wizard.setPageToNotify(usbRemovePage);
        wizard.setPageToNotify(finishPage);

        wizard.setPageIcon(iconPath);

		// The start page must be one that was added, so this uses the same condition as the add
		// step, and the license page is used only when it was added.
		if(show_license)
			wizard.setCurrentWizardPage(licensePage.getWizardPageIdentifier());
		else
        	wizard.setCurrentWizardPage(welcomePage.getWizardPageIdentifier());
        wizard.show();

        // Ends the JVM once show() returns.
        System.exit(0);
    }
}
