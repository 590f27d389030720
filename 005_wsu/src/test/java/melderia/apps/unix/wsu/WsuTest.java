/*
 * Drives the wireless setup wizard from WsuFactory through the Gui helper, with one test per path.
 * The paths are an open network, a secured network with a wrong and then a right key, the green
 * light shortcut, a model without wireless, and the advanced settings. Before each test, one
 * printer is attached on the simulated USB bus, three visible networks are defined, and a new
 * wizard is built and shown. The helpers assert the page they expect before acting, so a wrong
 * turn fails at the step where it happens.
 */
package melderia.apps.unix.wsu;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import melderia.apps.tools.Sim;
import melderia.apps.ui.framework.Gui;
import melderia.apps.ui.framework.Wizard;

/**
 * The wireless setup through WsuFactory's wizard and the stand-in printer, attached on the
 * simulated USB bus.
 */
public class WsuTest {

    private Wizard wizard;

    @Before
    public void attachPrinter() throws Exception {
        Sim.usb("0;" + Sim.N100 + ";" + Sim.N100_USB);
        // HomeNetwork's last field, home-passphrase, is the key that the secured-network test
        // finally enters.
        Sim.write("wireless", "HomeNetwork;wpa;home-passphrase", "CafeOpen;none;", "OfficeNet;wpa2-enterprise;alice:secret");
        Sim.network("127.0.0.22;" + Sim.S200);
        wizard = new WsuFactory().getWizard();
        wizard.showModal(false);
    }

    @After
    public void closeWizard() {
        wizard.close();
    }

    private Class<?> page() {
        Gui.waitFor(() -> true);
        return wizard.getModel().getCurrentWizardPage().getClass();
    }

    private void lightIs(String color) {
        Gui.click("wizard.next");
        assertEquals(MatchWifiIndicator.class, page());
        Gui.click(new WsuNls().getNls("wsu.MatchWifiIndicator." + color));
        Gui.click("wizard.next");
    }

    /**
     * Selects the list entry whose text begins with the SSID followed by a space, so a name that
     * only starts with the SSID is not matched.
     */
    private void chooseNetwork(String ssid) {
        assertEquals(SiteListPage.class, page());
        JList<?> list = Gui.find(JList.class, l -> true);
        Gui.onEdt(() -> {
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (list.getModel().getElementAt(i).toString().startsWith(ssid + " ")) {
                    list.setSelectedIndex(i);
                }
            }
        });
        Gui.click("wizard.next");
    }

    private String connectingText() {
        assertEquals(ConnectingPage.class, page());
        // Back becomes enabled once the join attempt has finished, and only then is the result
        // text read.
        Gui.waitFor(() -> Gui.enabled("wizard.back"));
        JLabel text = Gui.find(JLabel.class, l -> String.valueOf(l.getText()).contains("network"));
        return text.getText();
    }

    private String networkFile() throws Exception {
        return new String(Files.readAllBytes(new File(Sim.dir(), "network").toPath()));
    }

    @Test
    public void joinsAnOpenNetworkAndFinishes() throws Exception {
        lightIs("grey");
        chooseNetwork("CafeOpen");
        assertEquals(SummaryPage.class, page());
        Gui.click("wizard.next");
        assertTrue(connectingText().contains("127.0.0.21"));
        Gui.click("wizard.next");
        assertEquals(UsbRemovePage.class, page());
        Gui.click("wizard.next");
        assertEquals(FinishPage.class, page());
        assertEquals("Finish", Gui.button("wizard.next").getText());
        // A successful join records the new address against the printer's model and USB URI in the
        // simulated network file.
        assertTrue(networkFile().contains("127.0.0.21;" + Sim.N100 + ";" + Sim.N100_USB));
        Gui.click("wizard.next");
        // After Finish, the test waits until no label showing the address remains.
        Gui.waitFor(() -> Gui.find(JLabel.class, l -> String.valueOf(l.getText()).contains("127.0.0.21")) == null);
    }

    @Test
    public void joinsASecuredNetworkWithTheRightKeyOnly() throws Exception {
        lightIs("green_alert");
        chooseNetwork("HomeNetwork");
        assertEquals(PasswordPage.class, page());
        JPasswordField key = Gui.find(JPasswordField.class, f -> true);
        Gui.onEdt(() -> key.setText("wrong-key"));
        // The first Next moves from PasswordPage to SummaryPage, and the second starts connecting.
        Gui.click("wizard.next");
        Gui.click("wizard.next");
        assertTrue(connectingText().contains("refused the key"));
        assertFalse(Gui.enabled("wizard.next"));
        // A refused key leaves Next disabled and writes nothing to the network file.
        assertFalse(networkFile().contains(Sim.N100));

        Gui.click("wizard.back");
        assertEquals(SummaryPage.class, page());
        Gui.click("wizard.back");
        // The same key field found earlier is reused, because the page keeps its components across
        // visits.
        Gui.onEdt(() -> key.setText("home-passphrase"));
        Gui.click("wizard.next");
        Gui.click("wizard.next");
        assertTrue(connectingText().contains("127.0.0.21"));
        // The joined address is also left in the wizard service under wsu_address.
        assertEquals("127.0.0.21", wizard.getModel().getCurrentWizardPage().getWizardService().get("wsu_address"));
    }

    @Test
    public void greenLightGoesStraightToTheEnd() {
        lightIs("green");
        assertEquals(FinishPage.class, page());
    }

    @Test
    public void modelWithoutWirelessIsTurnedAway() throws Exception {
        // The wizard from setup is closed so a model without wireless can be attached before a new
        // one is built.
        wizard.close();
        Sim.usb("0;" + Sim.S200 + ";usb://Acme/S200");
        wizard = new WsuFactory().getWizard();
        wizard.showModal(false);
        Gui.click("wizard.next");
        assertEquals(WirelessNotSupportedPage.class, page());
        assertEquals("Finish", Gui.button("wizard.next").getText());
    }

    @Test
    public void advancedChoicesReachTheSettingsData() {
        lightIs("grey");
        JList<?> list = Gui.find(JList.class, l -> true);
        // Index 2 is OfficeNet, as the SSID assertion below confirms.
        Gui.onEdt(() -> list.setSelectedIndex(2));
        Gui.click(new WsuNls().getNls("wsu.SiteListPage.advanced"));
        Gui.click("wizard.next");
        assertEquals(WSUAdvanceSetupPage.class, page());

        JComboBox<?>[] boxes = new JComboBox<?>[2];
        boxes[0] = Gui.find(JComboBox.class, c -> c.getItemCount() == 5);
        Gui.onEdt(() -> boxes[0].setSelectedIndex(4));
        // The second box is looked up after the first change, since the panel refills the
        // encryption list.
        boxes[1] = Gui.find(JComboBox.class, c -> c.getItemCount() == 5 && c != boxes[0]);
        // Authentication 4 is at least 3, so updateButtons enables the authentication button, and
        // it enables the encryption button only for encryption 4.
        Gui.waitFor(() -> Gui.enabled(new WsuNls().getNls("wsu.WSUAdvanceSetupPanel.configurationauthenticationbutton")));
        assertFalse(Gui.enabled(new WsuNls().getNls("wsu.WSUAdvanceSetupPanel.configureencryptionbutton")));
        Gui.onEdt(() -> boxes[1].setSelectedIndex(2));
        Gui.click("wizard.next");

        AdvanceSetupData data = AdvanceSetupData.getInstance();
        assertEquals("OfficeNet", data.getSSID());
        assertEquals(WSUAdvanceSetupPanel.INFRASTRUCTURE_INDEX, data.getMode());
        assertEquals(0, data.getChannel());
        assertEquals(4, data.getAuthenticationMode());
        assertEquals(5, data.getEncryption());
        assertEquals(AdvanceSettingsSummaryPage.class, page());

        // Resetting both boxes to index 0 saves authentication 0, encryption 0 and security none.
        Gui.click("wizard.back");
        Gui.onEdt(() -> boxes[0].setSelectedIndex(0));
        Gui.onEdt(() -> boxes[1].setSelectedIndex(0));
        Gui.click("wizard.next");
        assertEquals(0, data.getAuthenticationMode());
        assertEquals(0, data.getEncryption());
        assertEquals("none", data.getSecurity());
    }
}
