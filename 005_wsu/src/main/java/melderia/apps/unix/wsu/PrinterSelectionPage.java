/*
 * Lists the supported printers attached by USB, re-reading them on every activation, and stores
 * the one the user selects as "usbprinterselectedname". Next is disabled on each activation and
 * enabled by the first non-null selection. Next then goes to MatchWifiIndicator when WirelessSetup
 * reports wireless support for the model, and to WirelessNotSupportedPage otherwise.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import melderia.apps.tools.os.LSDevice;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Lets the user choose one of the attached supported printers, stored as
 * "usbprinterselectedname".
 */
public class PrinterSelectionPage extends WizardPageAdapter implements ListSelectionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.PrinterSelectionPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private boolean bActivated = false;
    private JList<String> mPrinters = new JList<String>();

    public PrinterSelectionPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.PrinterSelectionPage.title"));
            panel.addText(props.getNls("wsu.PrinterSelectionPage.text"));
            mPrinters.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            mPrinters.addListSelectionListener(this);
            panel.addLine(new JScrollPane(mPrinters));
            add(panel);
        }
        // Setting new list data clears any earlier selection, which is why Next is turned off
        // again below.
        mPrinters.setListData(LSDevice.getUSBPrinterModelAttached());
        getWizardService().setNextButtonEnable(false);
    }

    public void valueChanged(ListSelectionEvent e) {
        // Deselection also fires this event with a null value; it leaves the stored name and Next
        // as they were.
        if (mPrinters.getSelectedValue() != null) {
            getWizardService().set("usbprinterselectedname", mPrinters.getSelectedValue());
            getWizardService().setNextButtonEnable(true);
        }
    }

    public Object getNextWizardPage() {
        // The model is the one stored by this page or, when only one printer was attached, by
        // UsbConnectPage.
        String model = (String) getWizardService().get("usbprinterselectedname");
        return WirelessSetup.isWirelessSupported(model) ? MatchWifiIndicator.IDENTIFIER : WirelessNotSupportedPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return UsbConnectPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
