/*
 * Shows a single-selection list of printer model names in a scroll pane sized at 620 by 100
 * pixels. The constructor installs a fixed two-entry model. initsupportedmodels replaces it with
 * the friendly names of the configured products. getJList exposes the list so callers can read the
 * selection.
 */
package melderia.apps.printerutility;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;

public class supportedModelsList extends javax.swing.JPanel {

  private javax.swing.JList jList1;
  private javax.swing.JScrollPane jScrollPane1;

  public supportedModelsList() {
    initComponents();
  }

  private void initComponents() {
    jScrollPane1 = new javax.swing.JScrollPane();
    jList1 = new javax.swing.JList();
    // With a null layout, the setBounds call below is the only thing that gives the scroll pane a
    // size; without it the pane would have zero size.
    setLayout(null);

    jList1.setModel(new javax.swing.AbstractListModel() {

      String[] strings = { "Lexmark Series Model1", "Lexmark Series Model2" };

      public int getSize() {
        return strings.length;
      }

      public Object getElementAt ( int i ) {
        return strings[i];
      }
    });

    jList1.setSelectionMode( javax.swing.ListSelectionModel.SINGLE_SELECTION );
    jScrollPane1.setViewportView( jList1 );
    add( jScrollPane1 );
    jScrollPane1.setBounds( 0, 0, 620, 100 );
  }

  public JList getJList() {
    return jList1;
  }

  public void initsupportedmodels () {
    List<ProductConfig> products  = ReleaseConfig.getProducts ();
    // A fresh model is installed before filling, so each call discards the entries shown earlier.
    DefaultListModel model = new DefaultListModel();
    jList1.setModel ( model );
    for (ProductConfig prod : products) {
      String fn = prod.getFriendlyName ();
      System.out.println("SUPPORTS: " + fn );
      // The contains check keeps one row per friendly name in first-seen order, so two products
      // sharing a name yield a single row.
      if ( !model.contains ( fn ) ) {
        model.addElement ( fn );
      }
    }

  }

}
