/*
 * Panel for the wireless-unavailable page, with a bold heading and a message label at fixed
 * positions filled from the resource bundle. initComponents fills the labels with plain texts.
 * myinitcomponents can later replace both texts with HTML-wrapped strings taken from the Ethernet
 * cable keys.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class OffWiFiIndicatorPanel extends JPanel
{
                               
    private OffWiFiIndicator m_parent;
    private JLabel jLabel1;
    private JLabel jLabel2;
    

   
    public OffWiFiIndicatorPanel(OffWiFiIndicator parent)
    {
        m_parent = parent;
        initComponents();
    }
   
    private void initComponents()
    {
        
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        
        setPreferredSize(new Dimension(665, 425));
        setLayout(null);
        
        // Removes only the bold bit, keeping the rest of the default style.
        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle()
            & ~java.awt.Font.BOLD));
        final ResourceBundle bundle = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle");
        jLabel2.setText(bundle.getString("Wireless_not_available_message1"));
        add(jLabel2);
        jLabel2.setBounds(20, 60, 580, 230);
        
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle()
            | java.awt.Font.BOLD, jLabel1.getFont().getSize()+3));
        jLabel1.setText(bundle.getString("Wireless_not_available"));
        add(jLabel1);
        // A 19-pixel height fits one line of the enlarged bold heading.
        jLabel1.setBounds(20, 20, 550, 19);
    }

    /**
     * Overwrites the texts from initComponents; the html wrapping lets the labels break long text
     * across lines within their bounds.
     */
    public void myinitcomponents()
    {
        final ResourceBundle bundle = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle");
        jLabel1.setText("<html>" + bundle.getString("Connect_the_Ethernet_cable_now") + "</html>");
        jLabel2.setText("<html>" + bundle.getString("Connect_the_Ethernet_cable_from_the_printer_to_any_available_network_port") + "</html>");
    }
}
