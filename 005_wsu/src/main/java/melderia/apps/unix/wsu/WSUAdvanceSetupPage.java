package melderia.apps.unix.wsu;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.UUID;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Hosts WSUAdvanceSetupPanel for the network chosen on SiteListPage and listens to it: the
 * authentication button, for the enterprise and RADIUS modes, asks for the user's credentials, and
 * the encryption button for the network key; both are stored as "wsu_key". Next saves the panel's
 * settings to AdvanceSetupData.
 */
public class WSUAdvanceSetupPage extends WizardPageAdapter implements ActionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.WSUAdvanceSetupPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private WSUAdvanceSetupPanel mPanel = null;

    public WSUAdvanceSetupPage() {
        super(IDENTIFIER);
    }

    public void onWizardPageActivate() {
        if (mPanel == null) {
            mPanel = new WSUAdvanceSetupPanel(this);
            mPanel.setPreferredSize(mPanel.getMinimumSize());
            add(mPanel);
        }
        Object ssid = getWizardService().get("wsu_ssid");
        mPanel.setssid(ssid == null ? "" : (String) ssid);
        updateButtons();
    }

    public void actionPerformed(ActionEvent e) {
        if (WSUAdvanceSetupPanel.AUTHENTICATION_COMMAND.equals(e.getActionCommand())) {
            askCredentials();
        } else if (WSUAdvanceSetupPanel.ENCRYPTION_COMMAND.equals(e.getActionCommand())) {
            askKey();
        } else if (!WSUAdvanceSetupPanel.CERTIFICATE_COMMAND.equals(e.getActionCommand())) {
            // a combo box changed; the panel refills the encryption list after this listener
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    updateButtons();
                }
            });
        }
    }

    /**
     * The enterprise and RADIUS modes authenticate the user; a key is needed for WEP and the
     * personal modes' encryption, and for RADIUS with static WEP keys.
     */
    private void updateButtons() {
        int authentication = mPanel.getAuthenticationValue();
        int encryption = mPanel.getEncryptionValue();
        boolean enterprise = authentication >= 3;
        mPanel.setAuthenticationButton(enterprise);
        mPanel.setEncryptionButton(enterprise ? encryption == 4 : encryption != 0);
    }

    private void askKey() {
        JPasswordField key = new JPasswordField(24);
        JPanel panel = new JPanel(new GridLayout(1, 2));
        panel.add(new JLabel(props.getNls("wsu.key")));
        panel.add(key);
        if (JOptionPane.showConfirmDialog(this, panel, props.getNls("wsu.WSUAdvanceSetupPanel.configureencryptionbutton"),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            getWizardService().set("wsu_key", new String(key.getPassword()));
        }
    }

    private void askCredentials() {
        JTextField user = new JTextField(24);
        JPasswordField password = new JPasswordField(24);
        JPanel panel = new JPanel(new GridLayout(2, 2));
        panel.add(new JLabel(props.getNls("wsu.user")));
        panel.add(user);
        panel.add(new JLabel(props.getNls("wsu.password")));
        panel.add(password);
        if (JOptionPane.showConfirmDialog(this, panel, props.getNls("wsu.WSUAdvanceSetupPanel.configurationauthenticationbutton"),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            getWizardService().set("wsu_key", user.getText() + ":" + new String(password.getPassword()));
        }
    }

    public void onNext() {
        mPanel.saveSettings();
        getWizardService().set("wsu_advanced", "true");
    }

    public Object getNextWizardPage() {
        return AdvanceSettingsSummaryPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return SiteListPage.IDENTIFIER;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
