/*
 * Runs the standalone utility's main with "addqueue" on its own thread. The wizard lists every
 * simulated printer, USB and network, and the test picks the network N100, names the queue and
 * finishes. After the thread ends, the queue exists with the network backend's device URI. cleanUp
 * allows exits again and deletes the queue.
 */
package melderia.apps.printerutility;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import melderia.apps.tools.Sim;
import melderia.apps.tools.cups.Cups;
import melderia.apps.ui.framework.Gui;

public class PrinterUtilitySATest {

    @After
    public void cleanUp() {
        Printers.allowExit();
        Sim.removeQueue("sa_added");
    }

    @Test
    public void addqueueCreatesTheQueueOfThePrinterChosenAmongAll() throws Exception {
        Printers.plugIn();
        // main ends in System.exit, so it runs where that exit ends only its own thread, and
        // joining that thread shows the program finished.
        Thread program = Printers.startProgram(() -> {
            try {
                PrinterUtilitySA.main(new String[] {"addqueue"});
            } catch (javax.swing.UnsupportedLookAndFeelException e) {
                throw new IllegalStateException(e);
            }
        });
        // Three rows: the USB N100 labelled with its device URI, and the network printers labelled
        // with their addresses. The second column holds the connection type.
        Gui.waitFor(() -> Gui.find(JTable.class, t -> t.getRowCount() == 3) != null);
        JTable table = Gui.find(JTable.class, t -> t.getRowCount() == 3);
        assertEquals(Sim.N100 + " (" + Sim.N100_USB + ")", table.getValueAt(0, 0));
        assertEquals("usb", table.getValueAt(0, 1));
        assertEquals(Sim.N100 + " (127.0.0.21)", table.getValueAt(1, 0));
        assertEquals("network", table.getValueAt(1, 1));
        // Next stays disabled until a printer row is chosen.
        assertFalse(Gui.enabled("wizard.next"));
        Gui.onEdt(() -> {
            table.changeSelection(1, 0, false, false);
            // A single click is delivered after the selection change, as a user's click on the row
            // would be.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
        Gui.click("wizard.next");
        Printers.type("queuename", "sa_added");
        assertEquals("Finish", Gui.button("wizard.next").getText());
        Gui.click("wizard.next");

        // Finish must end the program within 20 seconds.
        program.join(20000);
        assertFalse(program.isAlive());
        assertTrue(Cups.isQueueNameExisting("sa_added"));
        assertEquals("acmenet://127.0.0.21", Printers.deviceUri("sa_added"));
    }
}
