/*
 * A Swing panel that shows product-registration text and one "register now" checkbox. The checkbox
 * state is copied into the owner page's wizard service under the key "registerweb", as "yes" or
 * "no". The one-argument constructor builds the components and then calls configureComponents,
 * which reloads every string from the bundle and registers the panel as the checkbox listener. The
 * no-argument constructor only builds the components and leaves the parent null. Because of that,
 * clearAllSettings and checkbox clicks need an instance made with the one-argument form.
 */
package melderia.apps.printerutility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ProductRegistrationPanel2 extends JPanel implements ActionListener {
    /**
     * Owner page whose wizard service stores the "registerweb" value; null when the panel is built
     * with the no-argument constructor.
     */
    private ProductRegistration m_parent;
    private JCheckBox jCheckBox1;

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel9;

    /**
     * Resets both sides explicitly. JCheckBox.setSelected does not fire an ActionEvent, so
     * actionPerformed would not write "no" on its own.
     */
    public void clearAllSettings() {
        m_parent.getWizardService().set("registerweb", "no");
        jCheckBox1.setSelected(false);
    }

    /**
     * Creates a new instance of ProductRegistrationPanel2
     */
    public ProductRegistrationPanel2(ProductRegistration parent) {
        m_parent = parent;
        // initComponents must run first, because it creates the label and checkbox objects that
        // configureComponents dereferences.
        initComponents();
        configureComponents();
    }

    public void configureComponents() {
        // Each call to this public method adds one more listener registration. A second call would
        // make one click write the same value twice.
        jCheckBox1.addActionListener(this);

        // Every string is fetched again from the same bundle. A missing key throws
        // MissingResourceException, which would abort construction.
        String jLabel1_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Product_registration" );
        String jLabel2_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Benefits_include" );
        String jLabel3_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Exclusive_discounts_on_ink" );
        String jLabel4_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "More_effecient_warranty_support" );
        String jLabel5_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Critical_software_updates_notifications" );
        // The "why_register" key replaces the "Click_Register_Now_if_you_want_to_register" text
        // that initComponents put on jLabel6.
        String jLabel6_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "why_register" );
        String jLabel8_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Benefits_will_vary_and_will_not_be_available_in_all_countries" );
        String jLabel9_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Registration_is_required_to_receive_the_full_term_of_your_warranty" );
        String jCheckBox1_str = ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" ).getString(
                "Register_Now" );

        jLabel1.setText(jLabel1_str);
        jLabel2.setText(jLabel2_str);
        jLabel3.setText(jLabel3_str);
        jLabel4.setText(jLabel4_str);
        // Wrapping the text in html tags lets these two labels break long text across lines inside
        // their fixed bounds. jLabel6 is 50 pixels tall to hold two lines.
        jLabel5.setText("<html>" + jLabel5_str + "</html>");
        jLabel6.setText("<html>" + jLabel6_str + "</html>");
        jLabel8.setText(jLabel8_str);
        jLabel9.setText(jLabel9_str);
        jCheckBox1.setText(jCheckBox1_str);

    }

    public ProductRegistrationPanel2() {
        initComponents();
    }

    /**
     * Creates and places the components with absolute pixel bounds in a 20-to-40-pixel left
     * margin. The texts set here are overwritten when configureComponents runs.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel9 = new javax.swing.JLabel();

        // With a null layout, a component added without setBounds has zero size and does not show,
        // so each add below is paired with setBounds.
        setLayout(null);

        // OR-ing in BOLD keeps any italic bit and raises the size by 3. For example, a 12-point
        // default becomes a 15-point bold heading.
        jLabel1.setFont(jLabel1.getFont().deriveFont(
                jLabel1.getFont().getStyle() | java.awt.Font.BOLD,
                jLabel1.getFont().getSize() + 3));
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle( "melderia/apps/ui/printerutility/resources/bundle" );
        jLabel1.setText(bundle.getString("Product_registration")); // NOI18N
        add(jLabel1);
        jLabel1.setBounds(20, 10, 640, 19);

        // AND-ing with the complement of BOLD clears only the bold bit, so the body text is plain
        // whatever the look and feel supplies.
        jLabel2.setFont(jLabel2.getFont().deriveFont(
                jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel2.setText(bundle.getString("Benefits_include")); // NOI18N
        add(jLabel2);
        jLabel2.setBounds(20, 40, 660, 30);

        jLabel3.setFont(jLabel3.getFont().deriveFont(
                jLabel3.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel3.setText(bundle.getString("Exclusive_discounts_on_ink")); // NOI18N
        add(jLabel3);
        jLabel3.setBounds(40, 70, 620, 30);

        jLabel4.setFont(jLabel4.getFont().deriveFont(
                jLabel4.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel4.setText(bundle.getString("More_effecient_warranty_support")); // NOI18N
        add(jLabel4);
        jLabel4.setBounds(40, 100, 630, 30);

        jLabel5.setFont(jLabel5.getFont().deriveFont(
                jLabel5.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel5.setText(bundle.getString("Critical_software_updates_notifications")); // NOI18N
        add(jLabel5);
        jLabel5.setBounds(40, 130, 630, 30);

        jLabel6.setFont(jLabel6.getFont().deriveFont(
                jLabel6.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel6.setText(bundle.getString("Click_Register_Now_if_you_want_to_register")); // NOI18N
        add(jLabel6);
        jLabel6.setBounds(20, 160, 630, 50);

        // Footnote text is two points smaller than the default, for example 10 points for a
        // 12-point default.
        jLabel8.setFont(jLabel8.getFont().deriveFont(
                jLabel8.getFont().getStyle() & ~java.awt.Font.BOLD,
                jLabel8.getFont().getSize() - 2));
        jLabel8.setText(bundle.getString("Benefits_will_vary_and_will_not_be_available_in_all_countries")); // NOI18N
        add(jLabel8);
        jLabel8.setBounds(20, 207, 640, 30);

        // The checkbox is bold and one point smaller than the default.
        jCheckBox1.setFont(jCheckBox1.getFont().deriveFont(
                jCheckBox1.getFont().getStyle() | java.awt.Font.BOLD,
                jCheckBox1.getFont().getSize() - 1));
        jCheckBox1.setText(bundle.getString("Register_Now")); // NOI18N
        add(jCheckBox1);
        jCheckBox1.setBounds(20, 240, 650, 30);

        jLabel9.setFont(jLabel9.getFont().deriveFont(
                jLabel9.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel9.setText(bundle.getString("Registration_is_required_to_receive_the_full_term_of_your_warranty")); // NOI18N
        add(jLabel9);
        jLabel9.setBounds(20, 270, 660, 30);
    }

    /**
     * Only events from the checkbox are handled. The stored value follows the checkbox state after
     * the click, so ticking writes "yes" and unticking writes "no".
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource().equals(jCheckBox1)) {
            if (jCheckBox1.isSelected()) {
                m_parent.getWizardService().set("registerweb", "yes");
            } else {
                m_parent.getWizardService().set("registerweb", "no");
            }
        }
    }
}
