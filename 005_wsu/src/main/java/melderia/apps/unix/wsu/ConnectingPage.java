/*
 * Sends the chosen wireless settings to the printer on a new thread each time the page is
 * activated, with Back and Next disabled meanwhile. run reads the printer and network from the
 * wizard store, or from AdvanceSetupData when "wsu_advanced" is "true", and calls
 * WirelessSetup.join. It then hands the result back to the event thread, which re-enables Back and
 * shows success or failure. mNext is reset on activation and switched to the USB page only on
 * failure, so getNextWizardPage reflects the last finished attempt.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import melderia.apps.tools.os.LSDevice;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Sends the wireless settings to the printer off the event thread and shows its answer. On
 * success the printer's address is stored as "wsu_address" and Next goes on to UsbRemovePage; on
 * failure Back returns to the settings, and Next goes to the USB page when one is set.
 */
public class ConnectingPage extends WizardPageAdapter implements Runnable {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.ConnectingPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private String mUsbPage = null;
    /**
     * Where Next leads; it is written on the event thread both on activation and when a join has
     * finished.
     */
    private Object mNext = UsbRemovePage.IDENTIFIER;
    private JLabel mText = null;

    public ConnectingPage() {
        super(IDENTIFIER);
    }

    public void setUSBPage(String usbPage) {
        mUsbPage = usbPage;
    }

    public void onWizardPageActivate() {
        if (mText == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.ConnectingPage.title"));
            mText = panel.addText("");
            add(panel);
        }
        mText.setText(props.getNls("wsu.ConnectingPage.connecting"));
        // Clears a USB route left by an earlier failed attempt before trying again.
        mNext = UsbRemovePage.IDENTIFIER;
        // Both buttons stay off until the worker's result is shown, so the user cannot leave while
        // the join runs.
        getWizardService().setNextButtonEnable(false);
        getWizardService().setBackButtonEnable(false);
        new Thread(this).start();
    }

    /**
     * Joins the network of the simple or the advanced settings, whichever the user went through.
     */
    public void run() {
        String model = (String) getWizardService().get("usbprinterselectedname");
        String ssid = (String) getWizardService().get("wsu_ssid");
        String security = (String) getWizardService().get("wsu_security");
        if ("true".equals(getWizardService().get("wsu_advanced"))) {
            ssid = AdvanceSetupData.getInstance().getSSID();
            security = AdvanceSetupData.getInstance().getSecurity();
        }
        // An open network is joined with an empty key, whatever an earlier PasswordPage stored as
        // "wsu_key".
        String key = "none".equals(security) ? "" : (String) getWizardService().get("wsu_key");
        final WirelessSetup setup = new WirelessSetup();
        // join runs on this worker thread rather than the event thread; a null address means the
        // join failed.
        final String address = setup.join(model, LSDevice.getURI(model), ssid, security, key);
        final String network = ssid;
        // The result is applied on the event thread, as Swing components must be changed there.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getWizardService().setBackButtonEnable(true);
                if (address != null) {
                    getWizardService().set("wsu_address", address);
                    mText.setText("<html>" + WsuNls.format("wsu.ConnectingPage.success", network, address) + "</html>");
                    getWizardService().setNextButtonEnable(true);
                } else {
                    // With no USB page set, mNext becomes null and Next stays disabled, leaving
                    // Back as the way on.
                    mNext = mUsbPage;
                    String key = mUsbPage == null ? "wsu.ConnectingPage.failure" : "wsu.ConnectingPage.failureUsb";
                    mText.setText("<html>" + WsuNls.format(key, setup.getMessage()) + "</html>");
                    getWizardService().setNextButtonEnable(mUsbPage != null);
                }
            }
        });
    }

    public Object getNextWizardPage() {
        return mNext;
    }

    public Object getBackWizardPage() {
        return "true".equals(getWizardService().get("wsu_advanced")) ? AdvanceSettingsSummaryPage.IDENTIFIER : SummaryPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
