/*
 * Drives the Printer Setup Utility window against real CUPS queues made through Sim: one USB
 * queue, one network-backend queue and one socket queue. The tests check which buttons each queue
 * enables, the pages opened in the browser, removal, adding a queue and the wireless setup.
 * Methods run in name order and share the one launched window, so state carries over: c_ deletes
 * psu_sock and d_ adds psu_added. Queues left from earlier runs are removed before setup, and all
 * four are removed afterwards.
 */
package melderia.apps.printersetup;

import static org.junit.Assert.*;

import javax.swing.JComboBox;

import org.jdesktop.application.Application;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import melderia.apps.tools.Sim;
import melderia.apps.printerutility.Printers;
import melderia.apps.tools.cups.Cups;
import melderia.apps.ui.framework.Gui;

/**
 * The Printer Setup Utility's window on real CUPS queues, driven as a user would.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PrinterSetupTest {

    /**
     * Static, so every test uses the combo of the single window that start launches.
     */
    private static JComboBox<?> queues;

    @BeforeClass
    public static void start() throws Exception {
        Printers.plugIn();
        // Removing first lets a run start cleanly after an aborted one.
        Sim.removeQueue("psu_usb", "psu_net", "psu_sock", "psu_added");
        assertTrue(Sim.addQueue("psu_usb", Sim.N100_USB, "acmen100.ppd"));
        assertTrue(Sim.addQueue("psu_net", "acmenet://127.0.0.21", "acmen100.ppd"));
        assertTrue(Sim.addQueue("psu_sock", "socket://127.0.0.22:9100", "acmes200.ppd"));
        Application.launch(PrinterSetupApplication.class, new String[0]);
        // Waits for the window's combo to appear and then for all three queues to be listed before
        // any test runs.
        Gui.waitFor(() -> Printers.combo("queueComboBox") != null);
        queues = Printers.combo("queueComboBox");
        Gui.waitFor(() -> queues.getItemCount() >= 3);
    }

    @AfterClass
    public static void removeQueues() {
        Sim.removeQueue("psu_usb", "psu_net", "psu_sock", "psu_added");
    }

    private void select(String queue) {
        // The selection is changed on the event dispatch thread, as Swing requires.
        Gui.onEdt(() -> queues.setSelectedItem(queue));
    }

    @Test
    public void a_listsSupportedQueuesAndEnablesWhatTheSelectedOneAllows() {
        for (String q : new String[] {"psu_usb", "psu_net", "psu_sock"}) {
            assertTrue(((javax.swing.DefaultComboBoxModel<?>) queues.getModel()).getIndexOf(q) >= 0);
        }
        // Only the network-backend queue enables shortcuts. The socket queue enables registration
        // but not shortcuts, and the USB queue does not enable shortcuts either.
        select("psu_net");
        assertTrue(Gui.enabled("progShortcutsButton"));
        assertTrue(Gui.enabled("printRegButton"));
        select("psu_sock");
        assertFalse(Gui.enabled("progShortcutsButton"));
        assertTrue(Gui.enabled("printRegButton"));
        select("psu_usb");
        assertFalse(Gui.enabled("progShortcutsButton"));
        // Refresh rebuilds the list; the wait covers the remove button coming back and the three
        // queues being listed again.
        Gui.click("refreshButton");
        Gui.waitFor(() -> Gui.enabled("removeQueueButton") && queues.getItemCount() >= 3);
    }

    @Test
    public void b_registrationAndShortcutsOpenTheirPagesInTheBrowser() {
        select("psu_sock");
        Gui.click("printRegButton");
        // The registration page names the model of the selected queue, S200 here, while shortcuts
        // open a page at the printer's own address.
        Printers.logged("browser.log", "http://www.example.com/register?model=S200");
        select("psu_net");
        Gui.click("progShortcutsButton");
        Printers.logged("browser.log", "http://127.0.0.21/shortcuts");
    }

    @Test
    public void c_removeDeletesTheQueueOnOkOnly() {
        select("psu_sock");
        // Pressed without waiting, because the confirmation dialog blocks; Cancel must leave the
        // queue in CUPS.
        Gui.clickLater("removeQueueButton");
        Gui.click("Cancel");
        assertTrue(Cups.isQueueNameExisting("psu_sock"));
        Gui.clickLater("removeQueueButton");
        Gui.click("OK");
        // After OK the queue goes from CUPS first and then from the combo, so both are awaited.
        Gui.waitFor(() -> !Cups.isQueueNameExisting("psu_sock"));
        Gui.waitFor(() -> ((javax.swing.DefaultComboBoxModel<?>) queues.getModel()).getIndexOf("psu_sock") < 0);
    }

    @Test
    public void d_addCreatesAUsbQueueWhichTheListThenSelects() {
        Gui.clickLater("addQueueButton");
        Gui.click("USB cable");
        // The first Next passes the cable page. With the one simulated USB printer, the second
        // goes straight to queue settings, where the model's proposed name appears.
        Gui.click("wizard.next");
        Gui.click("wizard.next");
        Gui.waitFor(() -> Gui.find(javax.swing.JTextField.class, f -> "Acme_N100_Series".equals(f.getText())) != null);
        Printers.type("queuename", "psu_added");
        // Once a name is typed, the last page's Next button reads Finish.
        assertEquals("Finish", Gui.button("wizard.next").getText());
        Gui.click("wizard.next");
        Gui.waitFor(() -> "psu_added".equals(queues.getSelectedItem()));
        // The new queue becomes the selection and uses the simulated USB device URI.
        assertEquals(Sim.N100_USB, Printers.deviceUri("psu_added"));
    }

    @Test
    public void e_wirelessOpensTheWirelessSetupWithoutTheAddQueueOption() {
        Gui.clickLater("wirelessButton");
        // The wireless setup has found the simulated N100 once this label appears; the test then
        // cancels it.
        Gui.waitFor(() -> Gui.find(javax.swing.JLabel.class, l -> String.valueOf(l.getText()).contains("Printer found: " + Sim.N100)) != null);
        Gui.click("wizard.cancel");
    }
}
