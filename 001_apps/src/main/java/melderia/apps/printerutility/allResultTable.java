package melderia.apps.printerutility;

import javax.swing.JTable;

/**
 * Two-column table of printer name and connection type. Callers fill it through getTable().
 */
public class allResultTable extends javax.swing.JPanel
{
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTable1;

    public allResultTable ()
    {
        initComponents();
    }

    private void initComponents()
    {
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();

        setLayout(null);

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
            {null, null},
            {null, null},
            {null, null},
            {null, null}
        },
                new String [] {
            "Printer Name", "Connection Type"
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
