/*
 * Final wizard page that creates the CUPS print queue when Finish is pressed. onFinish reads the
 * queue name, description, root password, connection type and selected printer from the wizard
 * service, then builds a device URI. It tries to create a queue through Foomatic or, failing that,
 * through toolsProxy. It then records the outcome in status, which onWizardPageValidate reports
 * back to the wizard. On success it may launch the maintenance tool, depending on the panel's
 * checkbox, and then opens the product home page.
 */
package melderia.apps.printerutility;

import java.util.ResourceBundle;
import java.util.UUID;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.cups.Cups;
import melderia.apps.tools.foomatic.Foomatic;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.ProductSpecific;
import melderia.apps.ui.framework.MessageBox;
import melderia.apps.ui.framework.WizardPageAdapter;

public class Congratulations extends WizardPageAdapter {

    private CongratulationsPanel mainPanel;
    /**
     * The panel is built only on first activation, so returning to the page does not add a second
     * panel.
     */
    private boolean bActivated = false;
    /**
     * Set by onFinish. It stays false until a queue has been created, so validation fails before
     * Finish or after a failed attempt.
     */
    private boolean status = false;
    /**
     * Includes a UUID made once when the class loads, so it is unique within a run but differs
     * between runs. Other pages refer to it only through this field.
     */
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.Congratulations:" + UUID.randomUUID().toString();

    public Congratulations() {
        super(IDENTIFIER);
    }

    public void onNext() {
    }

    public void onBack() {
    }

    /**
     * The values are read as Strings from keys that earlier pages store. description may be absent
     * and is replaced by an empty string; the others are used as they are.
     */
    public void onFinish() {

        String queuename = (String) getWizardService().get(
                "queuename");
        String description = (String) getWizardService().get(
                "queuedesc");
        String rootpassword = (String) getWizardService().get(
                "rootpassword");
        String conType = (String) getWizardService().get(
                "contype");
        String uri = null;
        String friendlyName = null;
        status = false;
        if (description == null) {
            description = "";
        }
        // For a conType other than USB, ETHERNET or WIFI, uri and friendlyName stay null, and no
        // queue is created.
        if (conType.equals("USB")) {
            friendlyName = (String) getWizardService().get(
                    "usbprinterselectedname");
            uri = LSDevice.getURI(friendlyName);
        } else if (conType.equals("ETHERNET")
                || conType.equals("WIFI")) {
            friendlyName = (String) getWizardService().get(
                    "ethernetprinterselectedname");
            String szMac = (String) getWizardService().get(
                    "ethernetprinterselectedaddress");

            ProductConfig prodConfig = ReleaseConfig.getProductConfig(friendlyName);
            int isISD = prodConfig.getPrinterType();
            if (isISD == 1) {
                String netbackend = ReleaseConfig.getnetbackend();
                if (GlobalState.getInstance().m_useIP) {
                    uri = netbackend + "://" + GlobalState.getInstance().m_ipaddr;
                } else {
                    uri = netbackend + "://" + szMac;
                }
            } else {
                String netbackend = "socket";
                int port = prodConfig.getNetworkPort();
                if (GlobalState.getInstance().m_useIP) {
                    uri = netbackend + "://" + GlobalState.getInstance().m_ipaddr + ":" + port;
                } else {
                    uri = netbackend + "://" + szMac + ":" + port;
                }
            }
        }

        if (uri != null) {
            boolean isQueueCreated = false;
            //First lets try using a ppd file
            String ppdFile = Cups.findPPDFile(friendlyName, false);
            if (ppdFile.isEmpty() == true) {
                //Second if we were unable to find a ppdFile lets try to run foomatic
                if (Foomatic.canConfigure()) {
                    isQueueCreated = Foomatic.createCUPSQueue(friendlyName, queuename, uri, description, true);
                }

            }
            if (isQueueCreated == false) {
                // The password is handed to the proxy before queue creation. This covers the PPD
                // path, a Foomatic path that is unavailable, and a Foomatic attempt that fails.
                toolsProxy.Cups_setPassword(rootpassword);
                isQueueCreated = toolsProxy.Cups_createQueue(friendlyName, queuename, uri, description);
            }
            status = isQueueCreated;
        }

        // Without a queue the user is told, and the wizard stays on this page so that Finish can
        // be tried again.
        if (!status) {
            MessageBox.showModal(mainPanel, " ", " ", ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Queue_not_created"), 0, 0);
            return;
        }
        // The checkbox on the panel decides whether the maintenance tool is launched. The home
        // page is opened after every successful queue creation.
        if (mainPanel.launchMaintGui()) {
            System.out.println("running launchLPT()");
            ProductSpecific.launchLPT();
        }
        System.out.println("running launchProductHomePage()");
        ProductSpecific.launchProductHomePage(friendlyName);
    }

    public boolean onWizardPageValidate() {
        return status;
    }

    /**
     * The simulation check runs on every activation, not only the first. As a result, Back and
     * Next stay disabled each time the page is shown in simulation.
     */
    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            mainPanel = new CongratulationsPanel(this);
            mainPanel.myinitcomponents();
            this.add(mainPanel);
            if (GlobalState.getInstance().isSimulation()) {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            }
        }
        if (GlobalState.getInstance().isSimulation()) {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);
        }

    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Returning null makes this the last page of the flow.
     */
    public Object getNextWizardPage() {
        return null;
    }

    /**
     * Names ProductRegistration as the previous page, though the Back button is hidden and
     * disabled here.
     */
    public Object getBackWizardPage() {
        return ProductRegistration.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public boolean isBackButtonVisible() {
        return false;
    }

    public boolean isBackButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }

    public boolean isHelpButtonEnabled() {
        return true;
    }

    public Object getHelp() {
        return "help topic";
    }

    public int getButtonFocus() {
        // the default focus is on the back button, which is disabled on this page.
        return WizardPageAdapter.BACK_BUTTON;
    }
}
