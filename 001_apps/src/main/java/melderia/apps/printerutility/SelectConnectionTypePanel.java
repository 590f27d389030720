/*
 * A fixed-layout panel offering three radio buttons, top to bottom: wireless, USB cable and
 * Ethernet. Each button has an icon label and an explanatory label beside it. A click enables Next
 * and writes the matching "contype" value straight into the owner page's wizard service.
 * getConnectionType lets the page read the same choice back in onNext. Texts are set twice:
 * plainly in initComponents, then html-wrapped by myinitcomponents through configureComponents.
 * The field numbers do not follow screen order: jRadioButton1 is wireless, jRadioButton2 is USB
 * and jRadioButton3 is Ethernet.
 */
package melderia.apps.printerutility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melderia.apps.tools.os.ProcessRunner;

public class SelectConnectionTypePanel extends javax.swing.JPanel
        implements ActionListener {
    private SelectConnectionType m_parent;

    /**
     * UNDEFINED is what getConnectionType returns when none of the three buttons is selected.
     */
    public enum ConnectionType {

        USB,
        ETHERNET,
        WIFI,
        UNDEFINED
    }

    private ProcessRunner pr = new ProcessRunner();

    public char[] m_password;

    public void startBusyIcon() {

    }

    public void stopBusyIcon() {

    }

    /**
     * The strings written here are the exact values that SelectConnectionType.getNextWizardPage
     * compares against. Changing one breaks that routing.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jRadioButton1)) {
            m_parent.getWizardService()
                    .setNextButtonEnable(true);
            m_parent.getWizardService()
                    .set("contype", "WIFI");
        } else if (e.getSource().equals(jRadioButton2)) {
            m_parent.getWizardService()
                    .setNextButtonEnable(true);
            m_parent.getWizardService()
                    .set("contype", "USB");
        } else if (e.getSource().equals(jRadioButton3)) {
            m_parent.getWizardService()
                    .setNextButtonEnable(true);
            m_parent.getWizardService()
                    .set("contype", "ETHERNET");
        }
    }

    /**
     * Creates a new instance of SelectConnectionTypePanel
     */
    public SelectConnectionTypePanel(SelectConnectionType parent) {
        m_parent = parent;
        // initComponents must run first, because configureComponents uses the buttons and the
        // group it creates.
        initComponents();
        configureComponents();
    }

    /**
     * Checks the buttons in field order and returns the first selected one. Since all three share
     * one ButtonGroup, at most one can be selected.
     */
    public ConnectionType getConnectionType() {
        ConnectionType sel = ConnectionType.UNDEFINED;

        if (jRadioButton1.isSelected()) {
            sel = ConnectionType.WIFI;
        } else if (jRadioButton2.isSelected()) {
            sel = ConnectionType.USB;
        } else if (jRadioButton3.isSelected()) {
            sel = ConnectionType.ETHERNET;
        }

        return sel;
    }

    /**
     * The ButtonGroup makes the three choices mutually exclusive. The listeners forward clicks to
     * actionPerformed. Each extra call adds the buttons and listeners again.
     */
    public void configureComponents() {
        buttonGroup1.add(jRadioButton1);
        buttonGroup1.add(jRadioButton2);
        buttonGroup1.add(jRadioButton3);
        jRadioButton1.addActionListener(this);
        jRadioButton2.addActionListener(this);
        jRadioButton3.addActionListener(this);

        myinitcomponents();
    }

    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel8 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton1 = new javax.swing.JRadioButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();

        // With a null layout the panel cannot work out its size from its children, so a fixed
        // preferred size is given for the enclosing container to use.
        setPreferredSize(new java.awt.Dimension(665, 425));
        setLayout(null);
        // These three labels get no text and zero-sized bounds, so they take up no visible space.
        add(jLabel8);
        jLabel8.setBounds(20, 230, 0, 0);
        add(jLabel7);
        jLabel7.setBounds(20, 170, 0, 0);
        add(jLabel6);
        jLabel6.setBounds(20, 100, 0, 0);

        jLabel5.setFont(jLabel5.getFont().deriveFont(jLabel5.getFont().getStyle() & ~java.awt.Font.BOLD));
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        // Placeholder text only; myinitcomponents replaces it with an html-wrapped version.
        jLabel5.setText(bundle.getString("Connect_my_printer_to_network_with_an_ethernet_cable")); // NOI18N
        jLabel5.setIconTextGap(25);
        add(jLabel5);
        jLabel5.setBounds(100, 270, 500, 30);

        jLabel4.setFont(jLabel4.getFont().deriveFont(jLabel4.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel4.setText(bundle.getString("I_dont_have_a_wireless_network_or_I_prefer_to_use_USB_cable")); // NOI18N
        jLabel4.setIconTextGap(25);
        add(jLabel4);
        jLabel4.setBounds(100, 200, 520, 30);

        jLabel3.setFont(jLabel3.getFont().deriveFont(jLabel3.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel3.setText(bundle.getString("Add_my_printer_to_wireless_network")); // NOI18N
        jLabel3.setIconTextGap(25);
        add(jLabel3);
        jLabel3.setBounds(100, 130, 500, 30);

        jRadioButton3.setFont(jRadioButton3.getFont().deriveFont(jRadioButton3.getFont().getStyle() | java.awt.Font.BOLD));
        jRadioButton3.setText(bundle.getString("Ethernet_connection")); // NOI18N
        add(jRadioButton3);
        jRadioButton3.setBounds(90, 240, 450, 30);

        jRadioButton2.setFont(jRadioButton2.getFont().deriveFont(jRadioButton2.getFont().getStyle() | java.awt.Font.BOLD));
        jRadioButton2.setText(bundle.getString("USB_cable")); // NOI18N
        add(jRadioButton2);
        jRadioButton2.setBounds(90, 170, 430, 30);

        jRadioButton1.setFont(jRadioButton1.getFont().deriveFont(jRadioButton1.getFont().getStyle() | java.awt.Font.BOLD));
        // Wireless starts selected, so getConnectionType returns WIFI until the user picks another
        // option.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText(bundle.getString("Wireless_connection")); // NOI18N
        add(jRadioButton1);
        jRadioButton1.setBounds(90, 100, 480, 30);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel2.setText(bundle.getString("How_will_you_connect_to_this_printer")); // NOI18N
        add(jLabel2);
        jLabel2.setBounds(20, 60, 520, 20);

        // Adds bold and three points to the default font for the page title, for example 12 to 15
        // points.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | java.awt.Font.BOLD,
                jLabel1.getFont().getSize() + 3));
        jLabel1.setText(bundle.getString("Select_Connection_Type")); // NOI18N
        add(jLabel1);
        jLabel1.setBounds(10, 10, 510, 40);
        // The icons load from the classpath. If a resource is missing, getResource returns null
        // and building the ImageIcon fails, which aborts construction.
        jLabel9.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/melderia/apps/ui/printerutility/resources/wirelessCon.png"))); // NOI18N
        add(jLabel9);
        jLabel9.setBounds(30, 110, 60, 50);
        jLabel10.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/melderia/apps/ui/printerutility/resources/usbCable.png"))); // NOI18N
        add(jLabel10);
        jLabel10.setBounds(30, 180, 60, 50);
        jLabel11.setIcon(new javax.swing.ImageIcon(
                getClass().getResource("/melderia/apps/ui/printerutility/resources/wiredCon.png"))); // NOI18N
        add(jLabel11);
        jLabel11.setBounds(30, 250, 60, 50);
    }

    /**
     * Re-sets the visible texts wrapped in html tags so long text wraps within each component's
     * fixed width. The keys match those used in initComponents.
     */
    public void myinitcomponents() {
        java.util.ResourceBundle rb = java.util.ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");

        jLabel1.setText("<html>" + rb.getString("Select_Connection_Type") + "</html>");
        jLabel2.setText("<html>" + rb.getString("How_will_you_connect_to_this_printer") + "</html>");
        jLabel4.setText("<html>" + rb.getString("I_dont_have_a_wireless_network_or_I_prefer_to_use_USB_cable") + "</html>");
        jLabel5.setText("<html>" + rb.getString("Connect_my_printer_to_network_with_an_ethernet_cable") + "</html>");
        jLabel3.setText("<html>" + rb.getString("Add_my_printer_to_wireless_network") + "</html>");
        jRadioButton2.setText("<html>" + rb.getString("USB_cable") + "</html>");
        jRadioButton3.setText("<html>" + rb.getString("Ethernet_connection") + "</html>");
        jRadioButton1.setText("<html>" + rb.getString("Wireless_connection") + "</html>");
    }

    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JRadioButton jRadioButton3;
}
