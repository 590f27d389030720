package melderia.apps.printerutility;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import melderia.apps.ui.framework.LexBusyIcon;

/**
 * Network printer page panel. The card area shows either the discovered-printer table or the
 * supported-models list. The "use IP" checkbox picks which one, and GlobalState's m_useIP mirrors
 * that choice.
 */
public class PrinterSelectionNetworkPanel extends JPanel implements MouseListener
{
  private PrinterSelectionNetwork m_parent;
  /**
   * Set by the caller around discovery. While it is true, table clicks and key releases do not
   * update the selection settings. List events are not gated by it.
   */
  public boolean m_isRefreshing = false; // make this to be accessible by caller
  private CardLayout chameleon;

  /**
   * Looks only at the table; a selected list entry in IP mode does not count here.
   */
  public boolean hasDeviceSelection()
    {
      if (jTable1.getSelectedRow() != -1)
        {
          return true;
        }
      return false;
    }
  
  public JTable getTable()
  {
      return jTable1;
  }
  
  public JList getList()
  {
      return jList1;
  }
  
  public LexBusyIcon m_busyIcon = new LexBusyIcon();
  
  /**
   * Creates the network printer selection panel.
   */
  public PrinterSelectionNetworkPanel(PrinterSelectionNetwork parent)
  {
    m_parent = parent;

    // initComponents must run first. It creates jLabel3, which the busy icon uses, and the card
    // container that addCards fills.
    initComponents();
    m_busyIcon.assignedToLabel(jLabel3);    
    
    // jTable1 and jList1 exist only after this call, so configureComponents and every listener
    // depend on it having run.
    addCards();
  }
  
  /**
   * Call only after construction. The table model must already have at least two columns, since
   * column 1 gets the centered renderer.
   */
  public void configureComponents()
  {
    DefaultTableCellRenderer rend = new DefaultTableCellRenderer();
    rend.setHorizontalAlignment(SwingConstants.CENTER);
    // ANDing the style with Font.PLAIN, which is 0, always yields plain; +0 keeps the size.
    jTable1.setFont(jTable1.getFont().deriveFont(jTable1.getFont().getStyle() & Font.PLAIN, jTable1.getFont().getSize()+0));
    jTable1.getColumnModel().getColumn(1).setCellRenderer(rend);
    jTable1.setFillsViewportHeight(true);  // if user screws with column widths on the table,  there will not be an uncolored area
    jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jTable1.getTableHeader().setReorderingAllowed(false); // don't allow user to move columns around
    
    jList1.setFont(jList1.getFont().deriveFont(jList1.getFont().getStyle() & Font.PLAIN, jList1.getFont().getSize()+0));
    
    // keyboard listeners
    jTable1.addKeyListener(keylistener);
    // One listener serves both components and tells them apart by which one has focus.
    jList1.addKeyListener(keylistener);
    
    myinitcomponents();
  }


  /**
   * This method is called from within the constructor to initialize the form.
   */
  @SuppressWarnings("unchecked")
  private void initComponents()
  {

    jLabel3 = new JLabel();
    refreshButton = new JButton();
    jLabel2 = new JLabel();
    jLabel1 = new JLabel();
    jPanel_adaptiveLayer = new JPanel();
    jCheckBox_useIP = new JCheckBox();

    // Null layout: every child is placed by the absolute bounds below, within this 665 x 425 area.
    setPreferredSize(new Dimension(665, 425));
    setLayout(null);
    add(jLabel3);
    jLabel3.setBounds(190, 300, 30, 20);

    // ORing adds bold to whatever style the default font had.
    refreshButton.setFont(refreshButton.getFont().deriveFont(refreshButton.getFont().getStyle() | Font.BOLD));
    ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
    refreshButton.setText(bundle.getString("Refresh")); // NOI18N
    refreshButton.setPreferredSize(new Dimension(140, 30));
    refreshButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        refreshButtonActionPerformed(evt);
      }
    });
    add(refreshButton);
    refreshButton.setBounds(40, 280, 140, 30);

    jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() &~Font.BOLD));
    jLabel2.setText(bundle.getString("Choose_the_network_printer_you_want_to_use")); // NOI18N
    add(jLabel2);
    jLabel2.setBounds(10, 60, 610, 60);

    // &~Font.BOLD clears only bold; the title is 5 points larger than the default font.
    jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() &~Font.BOLD, jLabel1.getFont().getSize()+5));
    jLabel1.setText(bundle.getString("Network_Printer_selection")); // NOI18N
    add(jLabel1);
    jLabel1.setBounds(10, 10, 600, 50);
    // The cards are added in addCards, so showing a card before that call finds nothing.
    jPanel_adaptiveLayer.setLayout(new CardLayout());
    add(jPanel_adaptiveLayer);
    jPanel_adaptiveLayer.setBounds(10, 140, 620, 100);

    jCheckBox_useIP.setFont(jCheckBox_useIP.getFont().deriveFont(jCheckBox_useIP.getFont().getStyle() &~Font.BOLD));
    jCheckBox_useIP.setText(bundle.getString("use_ipaddr_checkbox")); // NOI18N
    jCheckBox_useIP.setBorderPaintedFlat(true);
    jCheckBox_useIP.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jCheckBox_useIPActionPerformed(evt);
      }
    });
    add(jCheckBox_useIP);
    jCheckBox_useIP.setBounds(20, 250, 470, 22);
  }

  private void refreshButtonActionPerformed(ActionEvent evt)
  {
    // Discovery starts before the controls are disabled. Nothing in this method re-enables
    // Refresh, Next or Back.
    m_parent.discoverPrinters();

    refreshButton.setEnabled(false);    
    
    m_busyIcon.start();
    m_parent.getWizardService().setNextButtonEnable(false);
    m_parent.getWizardService().setBackButtonEnable(false);
  }
  
  /**
   * Card names here must match those used when the cards were added in addCards. Next follows
   * the selection of whichever card becomes visible.
   */
  private void jCheckBox_useIPActionPerformed(ActionEvent evt)
  {
    if(jCheckBox_useIP.isSelected())
    {
      chameleon.show(jPanel_adaptiveLayer, "supportedmodelslist");
      refreshButton.setEnabled(false);
      
      int iSel = jList1.getSelectedIndex();
      
      if ( iSel >= 0 )  // a valid model is selected
      {
        m_parent.getWizardService().setNextButtonEnable(true);
      }
      else
      {
        m_parent.getWizardService().setNextButtonEnable(false);
      }
      
      GlobalState.getInstance().m_useIP = true;
    }
    else 
    {
        chameleon.show(jPanel_adaptiveLayer, "netbackendresulttable");
        refreshButton.setEnabled(true);
        
        int iSel = jTable1.getSelectedRow();
        if ( iSel == -1 ) 
        {
            // disable next button
            m_parent.getWizardService().setNextButtonEnable(false);
        }
        else
        {
            m_parent.getWizardService().setNextButtonEnable(true);
        }
        GlobalState.getInstance().m_useIP = false;        
    }
  }
  
      /**
       * Acting on key release means arrow-key moves are seen after the selection has already
       * changed.
       */
      KeyAdapter keylistener = new KeyAdapter(){
        @Override
        public void keyReleased(KeyEvent ke)
        {
            if(jTable1.hasFocus() && !m_isRefreshing)
            {
                int iSel = jTable1.getSelectedRow();
                if ( iSel < 0  ) // if no selection is made
                {
                    return;
                }

                // Column 0 holds the name and column 1 the address; both are cast to String.
                String szName = (String)jTable1.getValueAt(iSel, 0);
                String szMac = (String)jTable1.getValueAt(iSel, 1);

                m_parent.getWizardService().set("ethernetprinterselectedname",szName);
                m_parent.getWizardService().set("ethernetprinterselectedaddress",szMac);

                m_parent.getWizardService().setNextButtonEnable(true);

                // similar to useIP case, set these global variables to continue following text-based installation
                m_parent.getWizardService().set("selectedfriendlymodelname", szName);
                // The queue name is reset to empty on every new selection.
                m_parent.getWizardService().set("queuename", "");
            }     

            if(jList1.hasFocus())
            {
                // get the selected model friendly name
                int iSel = jList1.getSelectedIndex();
                if ( iSel < 0  ) // if no selection is made
                {
                System.out.println("invalid model selection. This error never happens!");
                        return;
                }

                String modelFriendlyName = (String)jList1.getSelectedValue();
                if ( ( modelFriendlyName == null ) || ( modelFriendlyName.isEmpty() ) ) // if no selection is made
                {
                System.out.println("nevererror1");
                        return;
                }

                m_parent.getWizardService().setNextButtonEnable(true);


                m_parent.getWizardService().set("ethernetprinterselectedname",modelFriendlyName);

                m_parent.getWizardService().setNextButtonEnable(true);

                // similar to useIP case, set these global variables to continue following text-based installation
                m_parent.getWizardService().set("selectedfriendlymodelname", modelFriendlyName);
                m_parent.getWizardService().set("queuename", "");

            }

        }
        
};  

  // Variables declaration
  private JCheckBox jCheckBox_useIP;
  private JLabel jLabel1;
  private JLabel jLabel2;
  private JLabel jLabel3;
  private JPanel jPanel_adaptiveLayer;
  private JButton refreshButton;
  private JTable jTable1;
  private JList jList1;

    /**
     * setSelected does not fire the checkbox's ActionListener, so the card switch and the m_useIP
     * reset are repeated here. The Next button state is left unchanged.
     */
    public void clearSelection() {
    jTable1.clearSelection();
    jList1.clearSelection();
    jCheckBox_useIP.setSelected(false);
    GlobalState.getInstance().m_useIP = false;
    chameleon.show(jPanel_adaptiveLayer, "netbackendresulttable");
  }

    public JButton getRefreshButton() {
        return refreshButton;
    }
    
    /**
     * Rewrites the texts set in initComponents wrapped in html tags, so long strings wrap inside
     * their fixed bounds.
     */
    public void myinitcomponents()
    {
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        jLabel2.setText("<html>" + bundle.getString("Choose_the_network_printer_you_want_to_use") + "</html>");
        jLabel1.setText("<html>" + bundle.getString("Network_Printer_selection") + "</html>");
        jCheckBox_useIP.setText("<html>" + bundle.getString("use_ipaddr_checkbox") + "</html>");
        refreshButton.setText("<html>" + bundle.getString("Refresh") + "</html>");
    }
    
    /**
     * The table and list are owned by the card panels; this class only keeps references to them.
     */
    private void addCards()
    {
        // initialize panels
        NetBackendResultTable resultsCard = new NetBackendResultTable();
        supportedModelsList    modelsCard = new supportedModelsList();
        
        // initialize models list:
        modelsCard.initsupportedmodels();

        
        // add each panel to the card container
        jPanel_adaptiveLayer.add(resultsCard,"netbackendresulttable");
        jPanel_adaptiveLayer.add(modelsCard,"supportedmodelslist");

        // get card container layout
        chameleon = (CardLayout) jPanel_adaptiveLayer.getLayout();

        // show first panel
        chameleon.show(jPanel_adaptiveLayer, "netbackendresulttable");
        
        // get JTable from panel (for mousechecking capability)
        jTable1 = resultsCard.getTable();
        
        // get JList form panel (for mousechecking)
        jList1 = modelsCard.getJList();
        
        // mouse checking
        jTable1.addMouseListener(this);
        // The same listener is added to both; mouseClicked tells them apart by event source.
        jList1.addMouseListener(this);

    }
    

    // Methods from MouseListener
    // -----------------------------

    @Override
    public void mouseClicked(MouseEvent e)
    {
        if (e.getSource() == jTable1)
        {
            if (!m_isRefreshing)
            {
                // By click time the press has already moved the selection, so this is the clicked
                // row.
                int iSel = jTable1.getSelectedRow();
                if (iSel < 0) // if no selection is made
                {
                    return;
                }

                String szName = (String) jTable1.getValueAt(iSel, 0);
                String szMac = (String) jTable1.getValueAt(iSel, 1);

                // set name and mac address into wizardservice settings
                m_parent.getWizardService().set("ethernetprinterselectedname", szName);
                m_parent.getWizardService().set("ethernetprinterselectedaddress", szMac);

                m_parent.getWizardService().setNextButtonEnable(true);

                // similar to useIP case, set these global variables to continue following text-based installation
                m_parent.getWizardService().set("selectedfriendlymodelname", szName);
                m_parent.getWizardService().set("queuename", "");
            }
        }
        else
        {
            // get the selected model friendly name
            int iSel = jList1.getSelectedIndex();
            // Any source other than the table is treated as the list.
            if (iSel >= 0)
            {
                String modelFriendlyName = (String) jList1.getSelectedValue();
                if ((modelFriendlyName == null) || (modelFriendlyName.isEmpty())) // if no selection is made
                {
                    System.out.println("nevererror1");
                    return;
                }

                //set next button enable
                m_parent.getWizardService().setNextButtonEnable(true);

                m_parent.getWizardService().set("ethernetprinterselectedname", modelFriendlyName);

                //set next button enable
                m_parent.getWizardService().setNextButtonEnable(true);

                // similar to useIP case, set these global variables to continue following text-based installation
                m_parent.getWizardService().set("selectedfriendlymodelname", modelFriendlyName);
                m_parent.getWizardService().set("queuename", "");

            }
            else
            {
                System.out.println("invalid model selection. This error never happens!");
            }
        }
    }
    
    public void mousePressed(MouseEvent e) {}
    public void mouseReleased(MouseEvent e){}
    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
    

    public JCheckBox getcheckbox()
    {
      return jCheckBox_useIP;
    }
    
    // used for Next Button (disable),  enable 
    public boolean hasPrinterSelection()
    {
        // Uses the global m_useIP flag, which the checkbox handler and clearSelection keep in step
        // with the checkbox.
        if(GlobalState.getInstance().m_useIP)
        {
            // get the selected model friendly name
            int iSel = jList1.getSelectedIndex();
            if ( iSel >= 0 )  // get the selected model friendly name
            {
                String modelFriendlyName = (String)jList1.getSelectedValue();
                if ( ( modelFriendlyName == null ) || ( modelFriendlyName.isEmpty() ) ) // if no selection is made
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            else
            {
                return false;
            }
                    
        }
        else
        {
            int iSel = jTable1.getSelectedRow();
            if ( iSel == -1 ) 
            {
                return false;
            }
            else
            {
                return true;
            }
        }
    }

}
