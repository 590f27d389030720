package melderia.apps.unix.license;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

import melderia.apps.ui.framework.Gui;
import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;

public class LicensePageTest {

    private Wizard wizard = new Wizard("Licence");

    @After
    public void closeWizard() {
        // Runs after each test so that a wizard left open does not outlive it.
        wizard.close();
    }

    @Test
    public void nextNeedsAcceptanceWhichIsRecorded() throws Exception {
        File app = Files.createTempDirectory("app").toFile();
        new File(app, "docs/license/en").mkdirs();
        new File(app, ".accept").mkdirs();
        // The source path is relative, so the test reads the licence from the app folder under the
        // working directory.
        Files.copy(new File("app/docs/license/en/license_en.txt").toPath(), new File(app, "docs/license/en/license_en.txt").toPath());
        System.setProperty("AppPath", app.getPath());

        LicensePage page = new LicensePage();
        assertTrue(page.showLicense());
        WizardPageAdapter welcome = new WizardPageAdapter("welcome");
        wizard.addWizardPage(page);
        wizard.addWizardPage(welcome);
        page.setNextPage("welcome");
        wizard.setCurrentWizardPage(LicensePage.IDENTIFIER);
        // The assertions below run after this call, so with false it must return without waiting
        // for the wizard to close.
        wizard.showModal(false);

        assertNotNull(Gui.find(javax.swing.JTextArea.class, t -> t.getText().contains("LICENCE AGREEMENT")));
        assertFalse(Gui.enabled("wizard.next"));
        Gui.click("I accept");
        assertTrue(Gui.enabled("wizard.next"));
        Gui.click("I do not accept");
        assertFalse(Gui.enabled("wizard.next"));
        // Declining records nothing, so the licence is still to be shown.
        assertTrue(page.showLicense());

        Gui.click("I accept");
        Gui.click("wizard.next");
        assertSame(welcome, wizard.getModel().getCurrentWizardPage());
        assertTrue(new File(app, ".accept/" + System.getProperty("user.name") + ".license.accept").exists());
        assertFalse(page.showLicense());
        // A fresh instance also finds the recorded acceptance, so the record lives in the file
        // rather than in the page.
        assertFalse(new LicensePage().showLicense());
    }
}
