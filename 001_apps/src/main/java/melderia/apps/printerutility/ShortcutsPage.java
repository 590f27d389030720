/*
 * A wizard page that shows a ShortcutsPanel. On Next, if its checkbox is ticked, it opens the
 * printer's shortcuts through PrinterWeb. The printer address comes from GlobalState's IP address
 * when m_useIP is set. Otherwise it comes from the "ethernetprinterselectedaddress" value in the
 * wizard service. The page always continues to Congratulations, and its back target is whatever
 * setBack last stored.
 */
package melderia.apps.printerutility;

import java.util.UUID;
import java.util.logging.Logger;

import melderia.apps.core.device.util.PrinterWeb;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class ShortcutsPage extends WizardPageAdapter {
    public static String IDENTIFIER =
            "melderia.apps.unix.ShortcutsPage:" + UUID.randomUUID().toString();
    private String backIDENTIFIER = null;
    private boolean isactive = false;
    private ShortcutsPanel shortcutspanel;
    private IWizardService session;
    private Logger mLogger = LogFactory.getDefault();

    public ShortcutsPage() {
        super(IDENTIFIER);
    }

    /**
     * The panel is created only once, but the wizard service is fetched on every activation and
     * kept in session, which onNext relies on.
     */
    public void onWizardPageActivate() {
        mLogger.info("ShortcutsPage Activate");
        if (isactive == false) {
            isactive = true;
            shortcutspanel = new ShortcutsPanel();
            add(shortcutspanel);
        }
        session = getWizardService();
        session.setBackButtonVisible(false);
        session.setHelpButtonVisible(false);
    }

    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }

    /**
     * Requires a prior activation, because shortcutspanel and session are both null until then.
     */
    public void onNext() {

        if (shortcutspanel.shortcutsCBChecked()) {
            String ip = null;
            if (GlobalState.getInstance().m_useIP)
                ip = GlobalState.getInstance().m_ipaddr;
            else
                ip = (String) session.get("ethernetprinterselectedaddress");
            mLogger.info("Printer address for shortcuts: " + ip);
            // A null or empty address skips opening shortcuts, and the page still moves on to
            // Congratulations.
            if (ip != null && ip.length() > 0) {
                PrinterWeb pw = new PrinterWeb(ip, false);
                pw.openShortCuts();
            }
        }
    }


    public Object getNextWizardPage() {
        return Congratulations.IDENTIFIER;
    }

    /**
     * Null until setBack is called.
     */
    public Object getBackWizardPage() {
        return backIDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return true;
    }

    public boolean isBackButtonEnabled() {
        return true;
    }

    public boolean isHelpButtonEnabled() {
        return false;
    }

    public Object getHelp() {
        return "help topic";
    }

    public void setBack(String back) {
        backIDENTIFIER = back;
    }
}
