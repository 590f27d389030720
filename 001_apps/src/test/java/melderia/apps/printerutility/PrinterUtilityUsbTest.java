/*
 * Runs PrinterUtility.main on its own thread with AppPath set to a temporary directory. The
 * directory holds the licence text copied from the licence module and an empty acceptance
 * directory. The test walks the pages from the licence to the final options. It unplugs the USB
 * printer before Finish to check that nothing is created and the program keeps running, then plugs
 * it back and finishes. Finally it checks the queue, the maintenance start, the browser page and
 * the stored acceptance.
 */
package melderia.apps.printerutility;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Test;

import melderia.apps.tools.Sim;
import melderia.apps.tools.cups.Cups;
import melderia.apps.ui.framework.Gui;

/**
 * The printer utility's USB path, from the licence page to Congratulations' Finish, which
 * creates the queue or, with no printer to create it for, says so and waits.
 */
public class PrinterUtilityUsbTest {

    @After
    public void cleanUp() {
        Printers.allowExit();
        Sim.removeQueue("util_usb");
    }

    @Test
    public void usbPathCreatesTheQueueAndStartsWhatWasChosen() throws Exception {
        Printers.plugIn();
        File app = Files.createTempDirectory("app").toFile();
        new File(app, "docs/license/en").mkdirs();
        new File(app, ".accept").mkdirs();
        Files.copy(new File("../004_license/app/docs/license/en/license_en.txt").toPath(),
                new File(app, "docs/license/en/license_en.txt").toPath());
        // The program looks for the licence text and acceptance files under AppPath.
        System.setProperty("AppPath", app.getPath());

        Thread program = Printers.startProgram(() -> PrinterUtility.main(new String[0]));
        // Next stays disabled until the licence is accepted.
        assertFalse(Gui.enabled("wizard.next"));
        Gui.click("I accept");
        Gui.click("wizard.next");
        Printers.shows("Welcome");
        Gui.click("wizard.next");
        Gui.click("USB cable");
        Gui.click("wizard.next");
        // This Next passes the cable page; with one USB printer the wizard moves straight to queue
        // settings.
        Gui.click("wizard.next");
        Printers.type("queuename", "util_usb");
        Gui.click("wizard.next");
        AbstractButton register = Gui.button("Register now");
        // ticked as the page shows it: with a size, whole inside the page
        Gui.waitFor(() -> !register.getVisibleRect().isEmpty()
                && register.getVisibleRect().equals(new Rectangle(register.getSize())));
        Gui.click("Register now");
        Gui.click("wizard.next");
        // Leaving the page with Register now ticked opens the registration page in the browser.
        Printers.logged("browser.log", "http://www.example.com/register?model=N100");
        Gui.click("Start the printer maintenance utility now");
        assertEquals("Finish", Gui.button("wizard.next").getText());
        // unplugged before Finish: no queue, nothing started, the page stays for another Finish
        Sim.usb();
        // Pressed without waiting, because Finish now shows a message that blocks until OK.
        Gui.clickLater("wizard.next");
        Gui.click("OK");
        assertTrue(program.isAlive());
        assertFalse(Cups.isQueueNameExisting("util_usb"));
        // An empty log means the maintenance utility was not started.
        assertEquals("", Printers.log("maintenance.log"));
        Printers.plugIn();
        Gui.clickLater("wizard.next");

        program.join(20000);
        assertFalse(program.isAlive());
        assertTrue(Cups.isQueueNameExisting("util_usb"));
        assertEquals(Sim.N100_USB, Printers.deviceUri("util_usb"));
        Printers.logged("maintenance.log", "started");
        Printers.logged("browser.log", "http://www.example.com/printers/n100");
        // Acceptance is stored under .accept as a file named after the user.name property.
        assertTrue(new File(app, ".accept/" + System.getProperty("user.name") + ".license.accept").exists());
    }
}
