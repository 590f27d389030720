/*
 * Swing panel shown by Congratulations. It holds a heading, a message chosen by manufacturer and a
 * checkbox whose state onFinish reads to decide whether to launch the maintenance tool. The
 * constructor lays out the components with plain text. myinitcomponents must then be called to
 * replace the texts with HTML-wrapped versions.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.tools.config.ReleaseConfig;

public class CongratulationsPanel
        extends JPanel {

    private Congratulations m_parent;

    /**
     * Returns the live checkbox state at the moment Congratulations.onFinish asks, not a stored
     * copy.
     */
    public boolean launchMaintGui() {
        return this.jCheckBox1.isSelected();
    }

    public CongratulationsPanel(Congratulations parent) {
        m_parent = parent;
        initComponents();
    }

    public void myinitcomponents() {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        // Wrapping the text in html tags lets a JLabel break long text across lines within its
        // fixed bounds.
        jLabel1.setText("<html>" + bundle.getString("Congratulations") + "</html>");
        String sz = bundle.getString("Your_printer_is_now_ready_to_use_Use_the_printer_maintenance_utility");
        // The manufacturer string selects one of three message keys. One exact value selects a
        // vendor-specific key, the value "Printer" selects the generic key, and any other value
        // keeps the default key set above.
        if (ReleaseConfig.getManufacturer().equals("Dell")) {
            sz = bundle.getString("Your_printer_is_now_ready_to_use_Use_the_printer_maintenance_utility_Dell");
        } else if (ReleaseConfig.getManufacturer().equals("Printer")) {
            sz = bundle.getString("Your_printer_is_now_ready_to_use_Use_the_printer_maintenance_utility_Generic");
        }

        jLabel2.setText("<html>" + sz + "</html>");
        jCheckBox1.setText("<html>" + bundle.getString("Launch_Printer_Setup") + "</html>");

    }
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;

    private void initComponents() {

        jCheckBox1 = new JCheckBox();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();

        // With a null layout, every child needs explicit setBounds. Each component is placed by
        // absolute pixel coordinates inside a preferred 665 by 425 area.
        this.setPreferredSize(new Dimension(665, 425));
        setLayout(null);

        jCheckBox1.setFont(jCheckBox1.getFont().deriveFont(jCheckBox1.getFont().getStyle() & ~java.awt.Font.BOLD));
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        jCheckBox1.setText(bundle.getString("Launch_Printer_Setup"));
        add(jCheckBox1);
        jCheckBox1.setBounds(80, 250, 530, 22);

        jPanel1.setLayout(new GridBagLayout());

        // The heading keeps the regular style but is drawn 10 points larger than the label's
        // default font.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() & ~java.awt.Font.BOLD, jLabel1.getFont().getSize() + 10));
        jLabel1.setText(bundle.getString("Congratulations"));
        jPanel1.add(jLabel1, new GridBagConstraints());

        add(jPanel1);
        jPanel1.setBounds(0, 60, 650, 60);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText(bundle.getString("Your_printer_is_now_ready_to_use_Use_the_printer_maintenance_utility"));
        jPanel2.add(jLabel2);

        add(jPanel2);
        jPanel2.setBounds(10, 140, 670, 90);
    }
}
