/*
 * Runs the add-queue wizard's Ethernet path without blocking: connection choice, the cable page,
 * then a two-row table of the simulated network printers, from which the S200 is picked. After the
 * proposed name appears, the test types its own name and finishes. It checks that the wizard
 * service records the added queue and that the queue uses a socket device URI. cleanUp closes the
 * wizard and deletes the queue.
 */
package melderia.apps.printerutility;

import static org.junit.Assert.*;

import javax.swing.JTable;

import org.junit.After;
import org.junit.Test;

import melderia.apps.tools.Sim;
import melderia.apps.ui.framework.Gui;
import melderia.apps.ui.framework.Wizard;

public class AddQueueEthernetTest {

    private Wizard wizard;

    @After
    public void cleanUp() {
        wizard.close();
        Sim.removeQueue("eth_added");
    }

    @Test
    public void ethernetPathCreatesASocketQueueForTheChosenPrinter() throws Exception {
        Printers.plugIn();
        wizard = AddQueueFactory.getWizardInstance();
        wizard.showModal(false);
        Gui.click("Ethernet connection");
        Gui.click("wizard.next");
        assertSame(ConnectEthernetCable.class, wizard.getModel().getCurrentWizardPage().getClass());
        Gui.click("wizard.next");

        // Row 1 holds the S200, with its address in the second column.
        Gui.waitFor(() -> Gui.find(JTable.class, t -> t.getRowCount() == 2) != null);
        JTable table = Gui.find(JTable.class, t -> t.getRowCount() == 2);
        assertEquals(Sim.S200, table.getValueAt(1, 0));
        assertEquals("127.0.0.22", table.getValueAt(1, 1));
        Gui.onEdt(() -> table.changeSelection(1, 0, false, false));
        Gui.click("wizard.next");

        // The name proposed from the S200 model must appear before it is typed over.
        Gui.waitFor(() -> Gui.find(javax.swing.JTextField.class, f -> "Acme_S200_Series".equals(f.getText())) != null);
        Printers.type("queuename", "eth_added");
        Gui.click("wizard.next");
        // The wizard service keeps the created queue's name under "addedqueue".
        assertEquals("eth_added", wizard.getModel().getCurrentWizardPage().getWizardService().get("addedqueue"));
        assertEquals("socket://127.0.0.22:9100", Printers.deviceUri("eth_added"));
    }
}
