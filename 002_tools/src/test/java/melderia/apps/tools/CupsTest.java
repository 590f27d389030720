/*
 * Runs the Cups and Foomatic helpers against the local CUPS server and foomatic database. The
 * tests create real queues through lpadmin and copy a PPD under the system PPD directory. cleanUp
 * removes all of these after every test, so each test starts from the same state whether or not
 * the one before it passed.
 */
package melderia.apps.tools;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import melderia.apps.tools.cups.Cups;
import melderia.apps.tools.foomatic.Foomatic;
import melderia.apps.tools.foomatic.PrinterEntry;
import melderia.apps.tools.os.ProcessRunner;

/**
 * Against the running cupsd and the installed foomatic database.
 */
public class CupsTest {

    private static final File PPD_DIR = new File("/usr/share/ppd/Acme");

    @After
    public void cleanUp() {
        // Queues that a test never created are removed as well; removeQueue does not check
        // lpadmin's result, so this is harmless.
        Sim.removeQueue("cups_test_usb");
        Sim.removeQueue("cups_test_net");
        Sim.removeQueue("foo_test");
        new File(PPD_DIR, "acmes200.ppd").delete();
        // The directory goes after its PPD because File.delete only removes an empty directory; a
        // failed delete is ignored.
        PPD_DIR.delete();
    }

    @Test
    public void queuesAreListedWithTheirConnectionTypeAndDefault() {
        assertTrue(Sim.addQueue("cups_test_usb", Sim.N100_USB, "acmen100.ppd"));
        assertTrue(Sim.addQueue("cups_test_net", "acmenet://127.0.0.21", "acmen100.ppd"));
        // Makes the network queue the system default, so getDefaultDestination has a known answer;
        // the result of lpadmin is not checked here.
        new ProcessRunner().run("lpadmin", "-d", "cups_test_net");

        assertTrue(Arrays.asList(Cups.getAllPrinterQueueNames()).containsAll(Arrays.asList("cups_test_usb", "cups_test_net")));
        assertTrue(Cups.isQueueNameExisting("cups_test_usb"));
        assertFalse(Cups.isQueueNameExisting("cups_test"));
        assertEquals("USB", Cups.getConnectionType("cups_test_usb"));
        assertEquals("Network", Cups.getConnectionType("cups_test_net"));
        assertEquals("cups_test_net", Cups.getDefaultDestination());
    }

    @Test
    public void ppdIsFoundByNickNameInTheMakersFolder() throws Exception {
        // Before the PPD is copied into the maker's folder, the lookup by nickname gives an empty
        // string, not null.
        assertEquals("", Cups.findPPDFile("Acme S200", false));
        PPD_DIR.mkdirs();
        Files.copy(new File(Sim.ppd("acmes200.ppd")).toPath(), new File(PPD_DIR, "acmes200.ppd").toPath());
        assertEquals("/usr/share/ppd/Acme/acmes200.ppd", Cups.findPPDFile("Acme S200", false));
        // With true as the second argument, the same nickname yields "" even though the file now
        // exists in the folder.
        assertEquals("", Cups.findPPDFile("Acme S200", true));
    }

    @Test
    public void versionIsReadFromTheCupsWebPage() {
        // The version comes back as an int array of major then minor; the test only requires CUPS
        // 2 or later.
        int[] version = Cups.getCUPSVersion();
        assertTrue(version[0] >= 2);
        assertTrue(version[1] >= 0);
    }

    @Test
    public void queueNameRules() {
        // The name must start with a letter and may hold letters, digits and underscores, going by
        // these cases. A leading digit or a hyphen fails, and empty or null input is rejected
        // rather than thrown on.
        assertTrue(Cups.isvalidqueuename("Queue_1"));
        assertFalse(Cups.isvalidqueuename("1queue"));
        assertFalse(Cups.isvalidqueuename("my-queue"));
        assertFalse(Cups.isvalidqueuename(""));
        assertFalse(Cups.isvalidqueuename(null));
    }

    /**
     * foomatic-configure, run as root, stops on the NextPrinterId line that CUPS 2 writes to
     * printers.conf, so queue creation through it is left to the PPD path here.
     */
    @Test
    public void foomaticFindsModelsAndWritesTheirPpd() {
        assertFalse(Foomatic.getPrinters("Generic PostScript").isEmpty());
        PrinterEntry entry = Foomatic.getPrinterEntry("Generic PostScript Printer");
        assertEquals("Generic-PostScript_Printer", entry.getId());
        assertEquals("Postscript", entry.getDriver());
        // A model that the foomatic database does not know gives null rather than an empty entry.
        assertNull(Foomatic.getPrinterEntry(Sim.N100));
        assertTrue(Foomatic.canConfigure());

        String ppd = Foomatic.createPPDFile(entry);
        // The PPD is written to /tmp under the printer id plus ".ppd".
        assertEquals("/tmp/Generic-PostScript_Printer.ppd", ppd);
        assertTrue(new File(ppd).length() > 0);
        // Creating the queue through foomatic must fail and must leave no foo_test queue behind,
        // which the next line checks.
        assertFalse(Foomatic.createCUPSQueue(Sim.N100, "foo_test", "socket://127.0.0.1:9100", "", false));
        assertFalse(Cups.isQueueNameExisting("foo_test"));
    }
}
