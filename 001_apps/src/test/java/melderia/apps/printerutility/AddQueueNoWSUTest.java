/*
 * Checks that, in the wizard variant without the wireless setup utility, choosing Wireless leads
 * to NoWSUInstalled, where Next is disabled and Back returns to the connection choice.
 */
package melderia.apps.printerutility;

import static org.junit.Assert.*;

import org.junit.Test;

import melderia.apps.ui.framework.Gui;
import melderia.apps.ui.framework.Wizard;

public class AddQueueNoWSUTest {

    @Test
    public void wirelessLeadsToTheNotInstalledPage() {
        Wizard wizard = AddQueueNoWSUFactory.getWizardInstance();
        wizard.showModal(false);
        Gui.click("Wireless connection");
        Gui.click("wizard.next");
        assertSame(NoWSUInstalled.class, wizard.getModel().getCurrentWizardPage().getClass());
        // The page is a dead end; only Back leads on.
        assertFalse(Gui.enabled("wizard.next"));
        Gui.click("wizard.back");
        assertSame(SelectConnectionType.class, wizard.getModel().getCurrentWizardPage().getClass());
        wizard.close();
    }
}
