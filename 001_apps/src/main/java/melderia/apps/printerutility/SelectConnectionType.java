/*
 * A wizard page for choosing how the printer connects: USB cable, wireless or Ethernet. The page
 * builds its panel on first activation. It then keeps the choice in the wizard service under
 * "contype", and getNextWizardPage maps that value to the next page's identifier. First activation
 * also copies the stored password into the wizard service, lpAdmin and Cups, writes a marker file
 * in the home directory, and records "isprinterutility" and "addqueue". The static flags mAddQueue
 * and wsuInstalled are read from outside this class to steer the "addqueue" value and the wireless
 * route.
 */
package melderia.apps.printerutility;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import melderia.apps.tools.cups.Cups;
import melderia.apps.tools.cups.lpAdmin;
import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.UsbConnectPage;

public class SelectConnectionType extends WizardPageAdapter {
    private String m_password = "";

    /**
     * Must be called before the first activation. The password is copied out only during that
     * first activation.
     */
    public void setPassword(String password) {
        this.m_password = password;
    }

    /**
     * Creates an empty "printerutility_ready" file in HOME, or in the working directory when HOME
     * is unset. Failures are only printed and activation carries on.
     */
    private void byeNixstaller() {

        String szHome = System.getenv("HOME");

        if (szHome == null) {
            System.out.println("HOME var undefined");
            szHome = ".";
        }

        try {
            // Opening the stream creates the file, or truncates it if it exists. Closing it at
            // once leaves a zero-length file whose presence is the signal.
            FileOutputStream fo =
                    new FileOutputStream(szHome + "/printerutility_ready");
            fo.close();

        } catch (FileNotFoundException ex) {
            System.out.println("cannot write to home");

        } catch (IOException ex) {
            System.out.println("cannot write to home2");

        }

    }

    private SelectConnectionTypePanel mainPanel;
    /**
     * Guards the one-time setup, so later activations only refresh the Next button.
     */
    private boolean bActivated = false;
    public static boolean mAddQueue = false;

    public static boolean wsuInstalled = true;

    /**
     * The random suffix makes the identifier different on every run, so other pages must refer to
     * it through this field.
     */
    public static String IDENTIFIER =
            "melderia.apps.ui.printerutility.SelectConnectionType:" + UUID.randomUUID().toString();

    // Creates a new instance of SelectConnectionType
    public SelectConnectionType() {
        super(IDENTIFIER);
    }

    public boolean onWizardPageValidate() {
        return true;
    }

    /**
     * Copies the panel's current selection into "contype". An UNDEFINED selection becomes
     * "UNKNOWN", for which getNextWizardPage returns null.
     */
    public void onNext() {
        SelectConnectionTypePanel.ConnectionType connectionType =
                mainPanel.getConnectionType();
        switch (connectionType) {
            case USB: {
                getWizardService()
                        .set("contype", "USB");
                break;
            }
            case WIFI: {
                getWizardService()
                        .set("contype", "WIFI");
                break;
            }
            case ETHERNET: {
                getWizardService()
                        .set("contype", "ETHERNET");
                break;
            }
            default: {
                getWizardService()
                        .set("contype", "UNKNOWN");
                break;
            }
        }
    }

    public void onBack() {
    }

    public void onWizardPageActivate() {
        if (bActivated == false) {
            bActivated = true;
            // The panel constructor already runs configureComponents, so after this call each
            // radio button carries a second listener registration.
            mainPanel = new SelectConnectionTypePanel(this);
            mainPanel.configureComponents();

            getWizardService()
                    .set("rootpassword", m_password);
            lpAdmin.setPassword(m_password);
            Cups.setPassword(m_password);
            // The panel preselects wireless, yet "USB" is stored here. The two agree only after a
            // button click or onNext, and onNext overwrites this value with the panel's selection.
            getWizardService()
                    .set("contype", "USB"); // default
            add(mainPanel);

            byeNixstaller();

            getWizardService().set("isprinterutility", "true");
            if (mAddQueue)
                getWizardService().set("addqueue", "true");
            else
                getWizardService().set("addqueue", "false");
            getWizardService().setHelpButtonVisible(false);
        } else {
            // On later activations, Next is enabled only while some radio button is selected.
            SelectConnectionTypePanel.ConnectionType connectionType =
                    mainPanel.getConnectionType();
            switch (connectionType) {
                case USB: {
                    getWizardService().setNextButtonEnable(true);
                    break;
                }
                case WIFI: {
                    getWizardService().setNextButtonEnable(true);
                    break;
                }
                case ETHERNET: {
                    getWizardService().setNextButtonEnable(true);
                    break;
                }
                default: {
                    getWizardService().setNextButtonEnable(false);
                    break;
                }
            }

        }

        // Runs after the branches above, so simulation mode disables both buttons whatever the
        // selection.
        if (GlobalState.getInstance().isSimulation()) {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);
        }

        // Reset on every activation. ShortcutsPage reads this flag to decide whether to use the
        // global IP address or the Ethernet address stored in the wizard service.
        GlobalState.getInstance().m_useIP = false;
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    /**
     * The cast assumes "contype" holds a String, which first activation guarantees. For example,
     * "WIFI" leads to UsbConnectPage only when wsuInstalled is true, and to NoWSUInstalled
     * otherwise.
     */
    public Object getNextWizardPage() {
        String conType =
                (String) getWizardService().get("contype");
        if (conType.equals("USB")) {
            return ConnectUsbCable.IDENTIFIER;
        } else if (conType.equals("ETHERNET")) {
            return ConnectEthernetCable.IDENTIFIER;
        } else if (conType.equals("WIFI")) {
            if (wsuInstalled) {
                return UsbConnectPage.IDENTIFIER;
            } else {
                return NoWSUInstalled.IDENTIFIER;
            }
        }
        return null;
    }

    public Object getBackWizardPage() {
        return null;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public boolean isBackButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }

    public boolean isHelpButtonEnabled() {
        return false;
    }

    public Object getHelp() {
        return "help topic";
    }

    public boolean isBackButtonVisible() {
        return false;
    }

    public int getButtonFocus() {
        return NEXT_BUTTON;
    }
}
