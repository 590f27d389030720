/*
 * Drives LSDevice, PrintersTableModel, PrintQueueList and ProcessRunner through the USB and
 * network state that Sim writes, and through real CUPS queues. Each test first writes the device
 * lines it needs, then checks which printers and queues the code picks out. cleanUp removes every
 * queue a test may add, so a failed assertion leaves nothing behind for the next test.
 */
package melderia.apps.tools;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import melderia.apps.core.device.printer.PortType;
import melderia.apps.core.device.util.PrintQueue;
import melderia.apps.core.device.util.PrintQueueList;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.PrintersTableModel;
import melderia.apps.tools.os.ProcessRunner;

/**
 * LSDevice and the lists built on it, through the driver's stand-in scripts and real queues.
 */
public class DeviceTest {

    @After
    public void cleanUp() {
        Sim.removeQueue("dev_usb");
        Sim.removeQueue("dev_net");
        Sim.removeQueue("dev_other");
        Sim.removeQueue("dev_usb2");
    }

    @Test
    public void attachedUsbPrintersAreReadFromTheDriverScript() throws Exception {
        // Each line is port;model;uri. Only the supported models come back, in the order written,
        // so "Other Printer" is left out of the list and has no URI either.
        Sim.usb("0;" + Sim.N100 + ";" + Sim.N100_USB, "1;Other Printer;usb://Other/P1", "2;" + Sim.S200 + ";usb://Acme/S200");
        assertArrayEquals(new String[] {Sim.N100, Sim.S200}, LSDevice.getUSBPrinterModelAttached());
        assertEquals(Sim.N100_USB, LSDevice.getURI(Sim.N100));
        assertNull(LSDevice.getURI("Other Printer"));
        // Port 2 maps to the device node /dev/usb/lp2. A model name that is only part of a
        // supported one matches nothing.
        assertEquals("/dev/usb/lp2", LSDevice.getUSBPortFromModelName(Sim.S200));
        assertNull(LSDevice.getUSBPortFromModelName("Acme"));

        // A file holding only a comment line means nothing is attached, giving an empty array
        // rather than null.
        Sim.usb("# nothing attached");
        assertEquals(0, LSDevice.getUSBPrinterModelAttached().length);
    }

    @Test
    public void supportedQueuesAreFoundThroughTheirPpd() throws Exception {
        assertTrue(Sim.addQueue("dev_usb", Sim.N100_USB, "acmen100.ppd"));
        assertTrue(Sim.addQueue("dev_net", "acmenet://127.0.0.21", "acmen100.ppd"));
        // A raw queue with no PPD, which the PPD-based lookups below are expected to skip.
        new ProcessRunner().run("lpadmin", "-p", "dev_other", "-v", "socket://127.0.0.1:9100", "-m", "raw", "-E");

        // Entries come back as "queue::uri", for queues whose URI starts with one of the prefixes
        // and whose ModelName value is in the given list.
        List<String> attached = LSDevice.getAttachedQueues(Arrays.asList("usb://", "acmenet://"), "ModelName", Arrays.asList(Sim.N100));
        assertTrue(attached.contains("dev_usb::" + Sim.N100_USB));
        assertTrue(attached.contains("dev_net::acmenet://127.0.0.21"));
        assertTrue(LSDevice.getAttachedNetwork().contains("dev_net:127.0.0.21"));
        List<String> supported = LSDevice.getSupportedQueues();
        assertTrue(supported.containsAll(Arrays.asList("dev_usb", "dev_net")));
        assertFalse(supported.contains("dev_other"));

        // each attached printer's own queue, not only the last one's
        assertTrue(Sim.addQueue("dev_usb2", "usb://Acme/S200", "acmes200.ppd"));
        Sim.usb("0;" + Sim.N100 + ";" + Sim.N100_USB, "1;" + Sim.S200 + ";usb://Acme/S200");
        assertTrue(LSDevice.getAttachedQueueNames().containsAll(Arrays.asList("dev_usb", "dev_usb2")));

        PrintQueueList list = new PrintQueueList();
        // The list is built from the same attribute and model names. The raw queue must not
        // appear, and each port type follows the scheme of the queue's URI.
        list.setAttachedPrinters("ModelName", Arrays.asList(Sim.N100, Sim.S200));
        PortType usb = null, net = null;
        for (PrintQueue q : list.get()) {
            assertNotEquals("dev_other", q.getQueueName());
            if (q.getQueueName().equals("dev_usb")) usb = q.getPortType();
            if (q.getQueueName().equals("dev_net")) net = q.getPortType();
        }
        assertEquals(PortType.USB, usb);
        assertEquals(PortType.NETWORK, net);
    }

    @Test
    public void tableModelListsUsbNetworkOrBoth() throws Exception {
        Sim.usb("0;" + Sim.N100 + ";" + Sim.N100_USB);
        // Network lines are address;model. "Other Printer" is unsupported, while the S200 line
        // gives only the model name, yet its row is expected to show the product's friendly name
        // from the config.
        Sim.network("127.0.0.21;" + Sim.N100, "127.0.0.30;Other Printer", "127.0.0.22;S200");

        PrintersTableModel model = new PrintersTableModel(new String[] {"name", "address"});
        model.setContentType(PrintersTableModel.ContentType.Network);
        // refresh reports two supported printers, but the rows stay empty until updateTable copies
        // them over, which the next two lines check.
        assertEquals(2, model.refresh());
        assertEquals(0, model.getRowCount());
        model.updateTable();
        assertEquals(Sim.N100, model.getValueAt(0, 0));
        assertEquals("127.0.0.21", model.getValueAt(0, 1));
        assertEquals(Sim.S200, model.getValueAt(1, 0));

        model = new PrintersTableModel(new String[] {"name"});
        model.setContentType(PrintersTableModel.ContentType.Usb);
        assertEquals(1, model.refresh());
        model.updateTable();
        assertEquals(Sim.N100, model.getValueAt(0, 0));

        model = new PrintersTableModel(new String[] {"name", "type"});
        model.setContentType(PrintersTableModel.ContentType.UsbAndNetwork);
        // Both sources together give three rows, the USB row first. Each name is followed by its
        // URI or address in parentheses, and the second column holds "usb" or "network".
        assertEquals(3, model.refresh());
        model.updateTable();
        assertEquals(Sim.N100 + " (" + Sim.N100_USB + ")", model.getValueAt(0, 0));
        assertEquals("usb", model.getValueAt(0, 1));
        // Row 2 is the second network printer, because the network rows come after the single USB
        // row.
        assertEquals(Sim.S200 + " (127.0.0.22)", model.getValueAt(2, 0));
        assertEquals("network", model.getValueAt(2, 1));
    }

    @Test
    public void processRunnerReportsWhatDidNotComplete() {
        ProcessRunner r = new ProcessRunner();
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, r.run("no-such-program-here"));
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, r.run((String) null));
        // A non-zero exit code counts as a failure even though the program ran, and the output it
        // printed is still kept.
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, r.run("sh", "-c", "echo out; exit 3"));
        assertEquals(Arrays.asList("out"), r.getOutputLines());
        r.m_timeOut = 1;
        // With a one-second time-out, "sleep 5" is killed and reported as failed.
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_FAILED, r.run("sleep", "5"));
        // "a b" reaches echo as one argument, because no shell splits it into words.
        assertEquals(ProcessRunner.ProcessStatus.EXECUTE_COMPLETED, r.run("echo", "a b"));
        assertEquals(Arrays.asList("a b"), r.getOutputLines());
    }
}
