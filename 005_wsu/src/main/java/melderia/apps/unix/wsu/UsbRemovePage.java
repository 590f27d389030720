/*
 * Shows the last notice before the wizard ends, telling the user the USB cable may be removed. The
 * page content is built once, on first activation. From here Next always leads to FinishPage, and
 * the Back and Help buttons are hidden.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Tells that the USB cable may be removed now that the printer is on the wireless network.
 */
public class UsbRemovePage extends WizardPageAdapter {

    /**
     * The random UUID suffix makes the identifier unique to each run, so other pages must refer to
     * this field rather than to a literal string.
     */
    public static String IDENTIFIER = "melderia.apps.unix.wsu.UsbRemovePage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private boolean bActivated = false;

    public UsbRemovePage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        // Guards against adding a second panel when the page is activated again.
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.UsbRemovePage.title"));
            panel.addText(props.getNls("wsu.UsbRemovePage.text"));
            add(panel);
        }
    }

    public Object getNextWizardPage() {
        return FinishPage.IDENTIFIER;
    }

    /**
     * With Back hidden, the only way onward from this page is to FinishPage.
     */
    public boolean isBackButtonVisible() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
