/*
 * Shows a page, built on first activation, asking the user to make sure the printer can reach the
 * wireless access point. Next leads to SiteListPage, and Back is hidden.
 */
package melderia.apps.unix.wsu;

import java.util.UUID;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Asks to make sure the printer can reach the wireless access point, then goes on to choose the
 * network.
 */
public class APAccessibilityPage extends WizardPageAdapter {

    /**
     * The random suffix makes the identifier differ on each run, so other pages must refer to it
     * through this field rather than through a literal.
     */
    public static String IDENTIFIER = "melderia.apps.unix.wsu.APAccessibilityPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private boolean bActivated = false;

    public APAccessibilityPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        // The flag keeps later activations from adding a second panel.
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.APAccessibilityPage.title"));
            panel.addText(props.getNls("wsu.APAccessibilityPage.text"));
            add(panel);
        }
    }

    public Object getNextWizardPage() {
        return SiteListPage.IDENTIFIER;
    }

    public boolean isBackButtonVisible() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
