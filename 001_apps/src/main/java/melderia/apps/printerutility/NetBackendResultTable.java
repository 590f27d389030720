/*
 * Panel holding a two-column table of printer names and MAC addresses, which starts with four
 * empty rows, inside a scroll pane at a fixed 620 by 100 size. getTable hands the table out so
 * that callers can fill or replace its model.
 */
package melderia.apps.printerutility;

import javax.swing.JTable;

public class NetBackendResultTable extends javax.swing.JPanel
{
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;
    
    public NetBackendResultTable ()
    {
        initComponents();
    }
    
    private void initComponents()
    {
        
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        
        setLayout(null);
        
        // The four rows of nulls show as blank cells until the model is changed.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
            {null, null},
            {null, null},
            {null, null},
            {null, null}
        },
                new String [] {
            "Printer Name", "MAC Address"
        }
        ));
        jScrollPane1.setViewportView(jTable1);
        
        add(jScrollPane1);
        jScrollPane1.setBounds(0, 0, 620, 100);
    }
    
    public JTable getTable() {
        return jTable1;
    }
}
