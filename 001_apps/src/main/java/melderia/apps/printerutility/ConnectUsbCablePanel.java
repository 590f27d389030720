/*
 * Swing panel for the USB cable page: a heading, an instruction line and a connection picture
 * placed at fixed coordinates. initComponents sets plain texts from the resource bundle.
 * myinitcomponents, which the owning page calls right after construction, replaces those texts
 * with HTML-wrapped versions so that JLabel wraps them inside their bounds.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ConnectUsbCablePanel extends JPanel
{
                               
    private ConnectUsbCable m_parent;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    
    public ConnectUsbCablePanel (ConnectUsbCable parent)
    {
        m_parent = parent;
        initComponents();
    }
    
    private void initComponents()
    {
        jLabel3 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        
        setPreferredSize(new Dimension(665, 425));
        // With a null layout, every child needs an explicit setBounds or it is not visible.
        setLayout(null);
        
        jLabel3.setIcon(new ImageIcon(
            this.getClass().getResource(
            "/melderia/apps/ui/printerutility/resources/usb_conn.png"
            )));
        add(jLabel3);
        jLabel3.setBounds(110, 150, 430, 170);
        
        // Clearing the BOLD bit keeps the size and any italic style but removes bold.
        jLabel2.setFont(jLabel2.getFont().deriveFont(
                jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        final ResourceBundle bundle = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle");
        jLabel2.setText(bundle.getString("Connect_the_USB_cable_from_the_printer_to_any_available_USB_port_on_the_computer"));
        add(jLabel2);
        jLabel2.setBounds(10, 60, 600, 80);
        
        // The heading is made bold and three points larger, for example 12 to 15.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle()
            | java.awt.Font.BOLD, jLabel1.getFont().getSize()+3));
        jLabel1.setText(bundle.getString("Connect_the_USB_cable_now"));
        add(jLabel1);
        jLabel1.setBounds(10, 10, 700, 50);
    }
    
    /**
     * Rebuilds both label texts wrapped in html tags; it relies on initComponents having created
     * the labels.
     */
    public void myinitcomponents()
    {
        final ResourceBundle bundle = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle");
        final String jLabel2Text = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle")
            .getString("Connect_the_USB_cable_from_the_printer_to_any_available_USB_port_on_the_computer");
        jLabel2.setText("<html>" + jLabel2Text + "</html>");
        jLabel1.setText("<html>" + bundle.getString("Connect_the_USB_cable_now") + "</html>");
    }
}
