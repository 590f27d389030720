/*
 * Panel for the missing-component page: a bold heading above a longer instruction label, both read
 * from the resource bundle and placed at fixed coordinates.
 */
package melderia.apps.printerutility;

import java.awt.Dimension;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class NoWSUInstalledPanel extends JPanel
{   
    private NoWSUInstalled m_parent;
    private JLabel jLabel1;
    private JLabel jLabel2;
    
    public NoWSUInstalledPanel (NoWSUInstalled parent)
    {
        m_parent = parent;
        initComponents();
    }
    
    private void initComponents()
    {
        
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        
        // A null layout puts each label exactly at its setBounds rectangle inside a 665 by 425
        // preferred area.
        setPreferredSize(new Dimension(665, 425));
        setLayout(null);
        
        jLabel2.setFont(jLabel2.getFont().deriveFont(
                jLabel2.getFont().getStyle() & ~java.awt.Font.BOLD));
        final ResourceBundle bundle = ResourceBundle.getBundle(
            "melderia/apps/ui/printerutility/resources/bundle");
        jLabel2.setText(bundle.getString("wsuNotInstalledInstructions"));
        
        add(jLabel2);
        jLabel2.setBounds(20, 60, 580, 230);
        
        // The heading gets the current style plus bold, three points larger than the default label
        // font.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle()
            | java.awt.Font.BOLD, jLabel1.getFont().getSize()+3));
        jLabel1.setText(bundle.getString("wsuNotInstalled"));
        add(jLabel1);
        jLabel1.setBounds(20, 20, 580, 22);
    }
}
