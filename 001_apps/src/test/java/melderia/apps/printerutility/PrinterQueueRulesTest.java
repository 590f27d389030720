/*
 * Checks the decision rules behind the queue settings and USB pages, using one Wizard that is
 * closed after each test. The rules covered are name sanitising and string escaping, dash handling
 * in number fields, and the back and next pages chosen by connection type and attached count. The
 * last part covers where the USB page leads after it has watched the simulated printers.
 */
package melderia.apps.printerutility;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;

import melderia.apps.printerutility.util.JTextFieldLimitFilters;
import melderia.apps.tools.Sim;
import melderia.apps.ui.framework.Gui;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.Wizard;
import melderia.apps.unix.wsu.SiteListPage;

/**
 * The rules the queue settings and USB pages decide by.
 */
public class PrinterQueueRulesTest {

    private Wizard wizard = new Wizard("rules");

    @After
    public void closeWizard() {
        wizard.close();
    }

    @Test
    public void queueNamesAreSanitizedAndDescriptionsEscaped() throws Exception {
        PrinterQueueSettings page = new PrinterQueueSettings();
        // Spaces become underscores and other characters are dropped; the next case shows that
        // only the first 30 characters are kept, matching the name field's limit.
        assertEquals("My_Printer_2", page.myvalidate("My Printer #2!"));
        assertEquals("abcdefghijklmnopqrstuvwxyz0123", page.myvalidate("abcdefghijklmnopqrstuvwxyz0123456789"));
        // Input with no usable character, empty input and null all give null, which
        // proposeQueueName takes as no proposal.
        assertNull(page.myvalidate("#!?"));
        assertNull(page.myvalidate(""));
        assertNull(page.myvalidate(null));

        // escapeString is private, so it is reached by reflection.
        Method escape = PrinterQueueSettings.class.getDeclaredMethod("escapeString", String.class);
        escape.setAccessible(true);
        // Each double quote, backtick and backslash gets a backslash in front; text without them
        // is returned unchanged, and null stays null.
        assertEquals("a\\\"b \\`c\\` d\\\\e", escape.invoke(page, "a\"b `c` d\\e"));
        assertEquals("plain", escape.invoke(page, "plain"));
        assertNull(escape.invoke(page, (String) null));
    }

    @Test
    public void numbersTakeOneLeadingDashOnlyWhenNegativesAreAccepted() throws Exception {
        JTextFieldLimitFilters positive = new JTextFieldLimitFilters(10, JTextFieldLimitFilters.NUM);
        positive.setNegativeAccepted(false);
        // Both inserts leave nothing: "1-2" has a dash after a digit, and "-1" starts with a dash
        // while negatives are refused.
        positive.insertString(0, "1-2", null);
        positive.insertString(0, "-1", null);
        assertEquals("", positive.getText(0, positive.getLength()));
        JTextFieldLimitFilters negative = new JTextFieldLimitFilters(10, JTextFieldLimitFilters.NUM);
        negative.setNegativeAccepted(true);
        negative.insertString(0, "-1", null);
        assertEquals("-1", negative.getText(0, negative.getLength()));
    }

    @Test
    public void backPageFollowsTheConnectionAndAttachedCount() {
        PrinterQueueSettings page = new PrinterQueueSettings();
        wizard.addWizardPage(page);
        IWizardService service = page.getWizardService();
        service.set("contype", "USB");
        // USB with no count or a count of one goes back to the connection choice; only two or more
        // go back to the USB printer selection.
        assertEquals(SelectConnectionType.IDENTIFIER, page.getBackWizardPage());
        service.set("attached_count", "1");
        assertEquals(SelectConnectionType.IDENTIFIER, page.getBackWizardPage());
        service.set("attached_count", "2");
        assertEquals(PrinterSelectionUsb.IDENTIFIER, page.getBackWizardPage());
        // Ethernet and WIFI go back to the network selection, and "formaintgui" goes back to the
        // list of all printers.
        service.set("contype", "ETHERNET");
        assertEquals(PrinterSelectionNetwork.IDENTIFIER, page.getBackWizardPage());
        service.set("contype", "WIFI");
        assertEquals(PrinterSelectionNetwork.IDENTIFIER, page.getBackWizardPage());
        service.set("contype", "formaintgui");
        assertEquals(PrinterSelectionAll.IDENTIFIER, page.getBackWizardPage());
        // For "formaintgui" this is the last page. For USB with "addqueue" "false", the next page
        // is product registration.
        assertNull(page.getNextWizardPage());
        service.set("contype", "USB");
        service.set("addqueue", "false");
        assertEquals(ProductRegistration.IDENTIFIER, page.getNextWizardPage());
    }

    /**
     * Writes the simulated USB list, shows the USB page and waits until its watcher stores the
     * count. Back then stops the page before its next page is read.
     */
    private Object nextAfterWatching(ConnectUsbCable page, String... attached) throws Exception {
        Sim.write("usb", attached);
        wizard.setCurrentWizardPage(ConnectUsbCable.IDENTIFIER);
        wizard.showModal(false);
        Gui.waitFor(() -> String.valueOf(attached.length).equals(page.getWizardService().get("attached_count")));
        Gui.click("wizard.back");
        return page.getNextWizardPage();
    }

    /**
     * The timeout fails the test if onBack, called right after activation, does not return within
     * 20 seconds.
     */
    @Test(timeout = 20000)
    public void backRightAfterTheUsbPageShowsStopsItsWatchdog() throws Exception {
        ConnectUsbCable page = new ConnectUsbCable();
        wizard.addWizardPage(page);
        page.getWizardService().set("contype", "USB");
        page.onWizardPageActivate();
        page.onBack();
    }

    @Test
    public void usbNextPageFollowsTheAttachedPrinters() throws Exception {
        ConnectUsbCable page = new ConnectUsbCable();
        wizard.addWizardPage(page);
        wizard.addWizardPage(new SelectConnectionType());
        page.getWizardService().set("contype", "USB");
        // Simulated USB entries are "index;name;uri".
        String one = "0;" + Sim.N100 + ";" + Sim.N100_USB;
        String two = "1;" + Sim.S200 + ";usb://Acme/S200";
        assertEquals(PrinterQueueSettings.IDENTIFIER, nextAfterWatching(page, one));
        // A single printer is chosen automatically and its name stored. With two, the name is
        // cleared to "" and the next page is the USB selection.
        assertEquals(Sim.N100, page.getWizardService().get("usbprinterselectedname"));
        assertEquals(PrinterSelectionUsb.IDENTIFIER, nextAfterWatching(page, one, two));
        assertEquals("", page.getWizardService().get("usbprinterselectedname"));
        page.getWizardService().set("contype", "WIFI");
        page.getWizardService().set("wifi_color", "grey");
        // With WIFI and a wifi_color set, one printer leads to the wireless site list instead.
        assertEquals(SiteListPage.IDENTIFIER, nextAfterWatching(page, one));
    }
}
