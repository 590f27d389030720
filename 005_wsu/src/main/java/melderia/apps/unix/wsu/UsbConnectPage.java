/*
 * Waits for a supported printer to be attached by USB, checking once on activation and then on
 * each tick of a PrinterConnectionChecker timer that calls actionPerformed. Each check updates the
 * status text, Next and the next page: with none attached Next is disabled, a single printer is
 * stored as "usbprinterselectedname" and routed by its wireless support, and several send the user
 * to PrinterSelectionPage. The timer is stopped on Next, on Back, on wizard close, or when a tick
 * finds the page hidden. Back is shown and enabled only when setBack gave a page.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.JLabel;

import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.PrinterConnectionChecker;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Asks for the printer to be connected by USB and checks every second until a supported printer
 * is attached. One printer is chosen at once and stored as "usbprinterselectedname"; with several
 * the user chooses on PrinterSelectionPage.
 */
public class UsbConnectPage extends WizardPageAdapter implements ActionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.UsbConnectPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private String mBack = null;
    /**
     * Changed by each check that finds a printer; with none attached it keeps its last value while
     * Next is off.
     */
    private Object mNext = MatchWifiIndicator.IDENTIFIER;
    private boolean bActivated = false;
    private JLabel mStatus;
    private PrinterConnectionChecker mChecker = new PrinterConnectionChecker(this);

    public UsbConnectPage() {
        super(IDENTIFIER);
    }

    public void setBack(String back) {
        mBack = back;
    }

    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.UsbConnectPage.title"));
            panel.addText(props.getNls("wsu.UsbConnectPage.text"));
            mStatus = panel.addText("");
            add(panel);
        }
        checkPrinters();
        // A timer left from an earlier visit is stopped before a new one starts, so ticks do not
        // double up.
        stopChecker();
        mChecker.activateCheckerTimer();
    }

    /**
     * Called every second by the checker while the page shows.
     */
    public void actionPerformed(ActionEvent e) {
        // A tick after the page has been left some other way stops the timer instead of checking.
        if (isShowing()) {
            checkPrinters();
        } else {
            stopChecker();
        }
    }

    private void checkPrinters() {
        String[] printers = LSDevice.getUSBPrinterModelAttached();
        if (printers.length == 0) {
            mStatus.setText(props.getNls("wsu.UsbConnectPage.waiting"));
            getWizardService().setNextButtonEnable(false);
            return;
        }
        if (printers.length > 1) {
            // With printers A and B attached, the status lists "A, B", and the choice itself is
            // left to PrinterSelectionPage.
            mStatus.setText(WsuNls.format("wsu.UsbConnectPage.several", String.join(", ", printers)));
            mNext = PrinterSelectionPage.IDENTIFIER;
        } else {
            mStatus.setText(WsuNls.format("wsu.UsbConnectPage.found", printers[0]));
            getWizardService().set("usbprinterselectedname", printers[0]);
            mNext = WirelessSetup.isWirelessSupported(printers[0]) ? MatchWifiIndicator.IDENTIFIER : WirelessNotSupportedPage.IDENTIFIER;
        }
        getWizardService().setNextButtonEnable(true);
    }

    private void stopChecker() {
        if (mChecker.getCheckerTimer() != null) {
            mChecker.deactivateCheckerTimer();
        }
    }

    public void onNext() {
        stopChecker();
    }

    public void onBack() {
        stopChecker();
    }

    public void onWizardClose() {
        stopChecker();
    }

    public Object getNextWizardPage() {
        return mNext;
    }

    public Object getBackWizardPage() {
        return mBack;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isBackButtonEnabled() {
        return mBack != null;
    }

    public boolean isBackButtonVisible() {
        return mBack != null;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
