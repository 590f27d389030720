/*
 * Scans over USB for the wireless networks the selected printer sees and lists each with its
 * security, rescanning on every activation. Four radio choices decide where Next goes: join the
 * selected network, type another network, open the advanced settings (enabled only when the
 * product configuration allows it), or use the USB page, which is shown only when one is set.
 * Every list or radio change re-runs updateNext, so Next is off only while join is chosen with no
 * network selected. onNext stores the selected network, if any, and marks the simple path.
 */
package melderia.apps.unix.wsu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.ButtonGroup;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * The wireless networks the printer sees, read from it over USB. The user joins one of them, or
 * goes on to type another network's name, to the advanced security settings, or, when a USB page
 * is set, to use the USB cable instead. The chosen network is stored as "wsu_ssid" and
 * "wsu_security".
 */
public class SiteListPage extends WizardPageAdapter implements ActionListener, ListSelectionListener {

    public static String IDENTIFIER = "melderia.apps.unix.wsu.SiteListPage:" + UUID.randomUUID().toString();

    private WsuNls props = new WsuNls();
    private String mUsbPage = null;
    private boolean bActivated = false;
    /**
     * Each entry holds the network name at 0 and its security code at 1, in the same order as the
     * rows of mList.
     */
    private List<String[]> mNetworks = new ArrayList<String[]>();
    private JList<String> mList = new JList<String>();
    private JRadioButton mJoin;
    private JRadioButton mOther;
    private JRadioButton mAdvanced;
    private JRadioButton mUsb;

    public SiteListPage() {
        super(IDENTIFIER);
    }

    public void setUSBPage(String usbPage) {
        mUsbPage = usbPage;
    }

    public void onWizardPageActivate() {
        if (!bActivated) {
            bActivated = true;
            WsuPanel panel = new WsuPanel(props.getNls("wsu.SiteListPage.title"));
            panel.addText(props.getNls("wsu.SiteListPage.text"));
            mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            mList.setVisibleRowCount(6);
            mList.addListSelectionListener(this);
            panel.addLine(new JScrollPane(mList));
            ButtonGroup group = new ButtonGroup();
            mJoin = choice(panel, group, "wsu.SiteListPage.join");
            mOther = choice(panel, group, "wsu.SiteListPage.other");
            mAdvanced = choice(panel, group, "wsu.SiteListPage.advanced");
            mUsb = choice(panel, group, "wsu.SiteListPage.usb");
            mJoin.setSelected(true);
            add(panel);
        }
        String model = (String) getWizardService().get("usbprinterselectedname");
        ProductConfig pc = ReleaseConfig.getProductConfig(model);
        // Without a product configuration for the model, or with any wifi-advanced value other
        // than 1, the advanced choice is disabled.
        mAdvanced.setEnabled(pc != null && pc.getWifiAdvanced() == 1);
        mUsb.setVisible(mUsbPage != null);

        // The scan replaces the list data, so a selection from an earlier visit does not carry
        // over.
        mNetworks = new WirelessSetup().scan(LSDevice.getURI(model));
        String[] names = new String[mNetworks.size()];
        for (int i = 0; i < names.length; i++) {
            // A network ["home", "wpa"] shows as home followed by the text of key wsu.security.wpa
            // in brackets.
            names[i] = mNetworks.get(i)[0] + "  (" + props.getNls("wsu.security." + mNetworks.get(i)[1]) + ")";
        }
        mList.setListData(names);
        updateNext();
    }

    private JRadioButton choice(WsuPanel panel, ButtonGroup group, String key) {
        JRadioButton button = panel.addLine(new JRadioButton(props.getNls(key)));
        button.addActionListener(this);
        group.add(button);
        return button;
    }

    public void actionPerformed(ActionEvent e) {
        updateNext();
    }

    public void valueChanged(ListSelectionEvent e) {
        updateNext();
    }

    private void updateNext() {
        // Any choice other than join may go on without a selected network.
        getWizardService().setNextButtonEnable(!mJoin.isSelected() || mList.getSelectedIndex() >= 0);
    }

    private String[] selectedNetwork() {
        int i = mList.getSelectedIndex();
        // This relies on mNetworks and the list rows sharing one order.
        return i >= 0 ? mNetworks.get(i) : null;
    }

    public void onNext() {
        String[] network = selectedNetwork();
        // This is set on every Next, whichever choice is made.
        getWizardService().set("wsu_advanced", "false");
        // A selected row is stored even when a choice other than join leads on.
        if (network != null) {
            getWizardService().set("wsu_ssid", network[0]);
            getWizardService().set("wsu_security", network[1]);
        }
    }

    public Object getNextWizardPage() {
        // The null checks cover a call made before the first activation has built the buttons.
        if (mOther != null && mOther.isSelected()) {
            return OtherNetworkPage.IDENTIFIER;
        }
        if (mAdvanced != null && mAdvanced.isSelected()) {
            return WSUAdvanceSetupPage.IDENTIFIER;
        }
        if (mUsb != null && mUsb.isSelected()) {
            return mUsbPage;
        }
        String[] network = selectedNetwork();
        // With join chosen, only a network whose security is "none" skips the password; for
        // example, ["cafe", "none"] goes straight to SummaryPage, while no selection goes to
        // PasswordPage.
        return network != null && network[1].equals("none") ? SummaryPage.IDENTIFIER : PasswordPage.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return MatchWifiIndicator.IDENTIFIER;
    }

    public boolean isNextButtonEnabled() {
        return false;
    }

    public boolean isHelpButtonVisible() {
        return false;
    }
}
