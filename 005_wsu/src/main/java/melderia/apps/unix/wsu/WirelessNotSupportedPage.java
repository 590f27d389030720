/*
 * Tells the user that the selected USB printer has no wireless support. The panel and its text
 * label are built on the first activation. The text is refreshed with the printer name on every
 * activation. Back returns to UsbConnectPage, and Next follows whatever mNext holds.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import javax.swing.JLabel;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Says that the chosen model has no wireless. Next goes to the page set with setNext, or finishes
 * the wizard when none is set.
 */
public class WirelessNotSupportedPage extends WizardPageAdapter {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.WirelessNotSupportedPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    /**
     * Stays null unless setNext is called, and getNextWizardPage returns it unchanged.
     */
    private String mNext = null;
    private JLabel mText = null;

    public WirelessNotSupportedPage() {
        super(IDENTIFIER);
    }

    public void setNext(String next) {
        mNext = next;
    }

    public void onWizardPageActivate() {
        if (mText == null) {
            WsuPanel panel = new WsuPanel(props.getNls("wsu.WirelessNotSupportedPage.title"));
            mText = panel.addText("");
            add(panel);
        }
        // WsuNls.format doubles single quotes so apostrophes in the text survive MessageFormat,
        // and the selected printer name fills {0}.
        mText.setText("<html>" + WsuNls.format("wsu.WirelessNotSupportedPage.text", getWizardService().get("usbprinterselectedname")) + "</html>");
    }

    public Object getNextWizardPage() {
        return mNext;
    }

    public Object getBackWizardPage() {
        return UsbConnectPage.IDENTIFIER;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
