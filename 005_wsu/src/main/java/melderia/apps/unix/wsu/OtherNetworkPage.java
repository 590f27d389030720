/*
 * Lets the user type the name of a network the printer did not list and choose its security from
 * none, wep or wpa. A document listener keeps Next enabled only while the trimmed name is not
 * empty. onNext stores the name, the security code and "wsu_advanced" = "false" in the wizard
 * store. Next goes to SummaryPage for an open network and to PasswordPage otherwise.
 */
package melderia.apps.unix.wsu;

import java.awt.FlowLayout;
import java.util.UUID;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * A network the printer does not list, by its name and security, typed in.
 */
public class OtherNetworkPage extends WizardPageAdapter implements DocumentListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.OtherNetworkPage:" + UUID.randomUUID().toString();

    /**
     * These are the codes stored as "wsu_security"; the combo box lists their translated names in
     * the same order, so its selected index picks a code here.
     */
    private static final String[] SECURITIES = {"none", "wep", "wpa"};

    private WsuNls props = new WsuNls();
    private boolean bActivated = false;
    private JTextField mSsid = new JTextField(24);
    private JComboBox<String> mSecurity = new JComboBox<String>();

    public OtherNetworkPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.OtherNetworkPage.title"));
            JPanel ssid = new JPanel(new FlowLayout(FlowLayout.LEFT));
            ssid.add(new JLabel(props.getNls("wsu.OtherNetworkPage.ssid")));
            ssid.add(mSsid);
            mSsid.setName("wsu.ssid");
            mSsid.getDocument().addDocumentListener(this);
            panel.addLine(ssid);
            JPanel security = new JPanel(new FlowLayout(FlowLayout.LEFT));
            security.add(new JLabel(props.getNls("wsu.OtherNetworkPage.security")));
            for (String s : SECURITIES) {
                mSecurity.addItem(props.getNls("wsu.security." + s));
            }
            mSecurity.setName("wsu.security");
            security.add(mSecurity);
            panel.addLine(security);
            add(panel);
        }
        // Refreshes Next for whatever name is already typed; null is passed because no event is
        // read.
        changedUpdate(null);
    }

    /**
     * All three document events lead to the same check, so typing, deleting and attribute changes
     * alike update Next.
     */
    public void insertUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
        getWizardService().setNextButtonEnable(!mSsid.getText().trim().isEmpty());
    }

    private String security() {
        // An index of -1, meaning nothing is selected, falls back to "none".
        return SECURITIES[Math.max(0, mSecurity.getSelectedIndex())];
    }

    public void onNext() {
        // Marks the simple path, so ConnectingPage reads these values rather than
        // AdvanceSetupData.
        getWizardService().set("wsu_advanced", "false");
        // The name is trimmed the same way as in the Next check, so "  home " is stored as "home".
        getWizardService().set("wsu_ssid", mSsid.getText().trim());
        getWizardService().set("wsu_security", security());
    }

    public Object getNextWizardPage() {
        return security().equals("none") ? SummaryPage.IDENTIFIER : PasswordPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return SiteListPage.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
