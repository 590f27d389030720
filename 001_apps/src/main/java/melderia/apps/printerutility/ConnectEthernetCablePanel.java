/*
 * Swing panel for the Ethernet cable step. It has a bold title, an instruction line and an image,
 * each placed at fixed coordinates in a null layout. The constructor sets plain texts.
 * myinitcomponents then replaces them with HTML-wrapped texts so they can wrap.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectEthernetCablePanel extends JPanel {

    private ConnectEthernetCable m_parent;

    public ConnectEthernetCablePanel(ConnectEthernetCable parent) {
        m_parent = parent;
        initComponents();
    }

    /**
     * Components are placed by absolute bounds within a preferred 665 by 425 area. The title sits
     * at the top, the instruction just below it and the image in the centre.
     */
    private void initComponents() {
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();

        this.setPreferredSize(new Dimension(665, 425));
        this.setLayout(null);

        // The image is loaded from the classpath by absolute resource path. The resource must be
        // packaged with the application for the label to be created.
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/ui/printerutility/resources/ethernet_conn.png"))); // NOI18N
        this.add(jLabel3);
        jLabel3.setBounds(120, 130, 430, 170);

        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        jLabel2.setText(bundle.getString("Connect_the_Ethernet_cable_from_the_printer_to_any_available_network_port"));
        this.add(jLabel2);
        jLabel2.setBounds(20, 70, 600, 40);

        // The title is made bold and 3 points larger than the default label font.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | java.awt.Font.BOLD, jLabel1.getFont().getSize() + 3));
        jLabel1.setText(bundle.getString("Connect_the_Ethernet_cable_now"));
        this.add(jLabel1);
        jLabel1.setBounds(20, 20, 590, 50);
    }

    /**
     * Called by ConnectEthernetCable right after construction. The html wrapping lets the longer
     * instruction text break across lines within its 600-pixel-wide bounds.
     */
    public void myinitcomponents() {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        jLabel1.setText("<html>" + bundle.getString("Connect_the_Ethernet_cable_now") + "</html>");
        jLabel2.setText("<html>" + bundle.getString("Connect_the_Ethernet_cable_from_the_printer_to_any_available_network_port") + "</html>");
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
}
