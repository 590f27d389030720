/*
 * Swing panel for choosing a printer on a wizard page, with every control placed at fixed pixel
 * positions: a title, instructions, a card area, an IP checkbox and a refresh button with a busy
 * icon. The card area holds a table of discovered printers and a list of supported models. The
 * checkbox switches between the two cards and records the choice in the GlobalState m_useIP flag.
 * Clicks and key releases on the visible card write the selected name and address into the
 * parent's wizard service and enable Next. The constructor builds the widgets and the cards, and
 * configureComponents must be called after it before the table reacts to keys or the labels wrap.
 */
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

import melderia.apps.ui.framework.LexBusyIcon;

/**
 * Acts as its own MouseListener, so one mouseClicked handles both the table and the list; the
 * other four callbacks are empty.
 */
public class PrinterSelectionAllPanel extends javax.swing.JPanel implements MouseListener {
    
    /**
     * Written from outside this class; while it is true, the table's key and mouse handlers return
     * without touching the wizard, so a table being refilled cannot feed a selection forward.
     */
    public boolean m_isRefreshing = false;
    private PrinterSelectionAll m_parent;
    /**
     * Started by the refresh button; the constructor attaches it to jLabel3, the small label
     * placed just right of the refresh button.
     */
    public LexBusyIcon m_busyIcon = new LexBusyIcon();				 
    /**
     * The same CardLayout instance installed on jPanel_adaptiveLayer, cached by addCards so the
     * checkbox handler can switch cards.
     */
    private CardLayout chameleon;
    private JCheckBox jCheckBox_useIP;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel_adaptiveLayer;
    private JButton refreshButton;
    private JTable jTable1;
    private JList jList1; 
    
    public boolean hasDeviceSelection() {
        // Checks only the table card, whatever the checkbox state; getSelectedRow returns -1 when
        // no row is selected.
        return  jTable1.getSelectedRow() != -1;
    }
   
    public JTable getTable() { return jTable1; }
    
    /**
     * The order matters: initComponents creates jLabel3 before the busy icon is attached to it.
     * jTable1 and jList1 stay null until addCards runs.
     */
    public PrinterSelectionAllPanel(PrinterSelectionAll parent) {
        super();
        this.m_parent = parent;
        initComponents();
        m_busyIcon.assignedToLabel(jLabel3);  
        addCards();
        
       
    }
    /**
     * Relies on jTable1, so it only works once the constructor has run addCards.
     */
    public void configureComponents() {
        javax.swing.table.DefaultTableCellRenderer rend = new javax.swing.table.DefaultTableCellRenderer();
        rend.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Centers the second column, the one the handlers below read as the printer's address.
        jTable1.getColumnModel().getColumn(1).setCellRenderer(rend);
        jTable1.setFillsViewportHeight(true);
        // With single selection, getSelectedRow names the one chosen row that the handlers read.
        jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.getTableHeader().setReorderingAllowed(false);
        // Gives keyboard navigation the same effect on the wizard as clicking a row.
        jTable1.addKeyListener(keylistener);
        myinitcomponents();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jLabel3 = new JLabel();
        refreshButton = new JButton();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jPanel_adaptiveLayer = new JPanel();
        jCheckBox_useIP = new JCheckBox();

        setPreferredSize(new Dimension(665, 425));
        // With a null layout each child keeps the rectangle given by its setBounds call, so moving
        // a control means editing its pixel numbers.
        setLayout(null);
        add(jLabel3);
        jLabel3.setBounds(190, 260, 30, 20);

        // ORing in Font.BOLD keeps any other style bits, such as italic, and adds bold.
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
        refreshButton.setBounds(30, 260, 140, 30);

        // ANDing with the complement of Font.BOLD clears only the bold bit.
        jLabel2.setFont(jLabel2.getFont().deriveFont(jLabel2.getFont().getStyle() & ~Font.BOLD));
        jLabel2.setText(bundle.getString("Choose_the_printer_you_want_to_use")); // NOI18N
        add(jLabel2);
        jLabel2.setBounds(10, 50, 620, 60);

        // Bold and three points larger: a 12-point font becomes 15-point bold.
        jLabel1.setFont(jLabel1.getFont().deriveFont(jLabel1.getFont().getStyle() | Font.BOLD, jLabel1.getFont().getSize()+3));
        jLabel1.setText(bundle.getString("Printer_selection")); // NOI18N
        add(jLabel1);
        jLabel1.setBounds(10, 10, 570, 19);

        // The cards are added later in addCards; chameleon keeps a reference to this layout.
        jPanel_adaptiveLayer.setLayout(new CardLayout());
        add(jPanel_adaptiveLayer);
        jPanel_adaptiveLayer.setBounds(10, 110, 630, 110);

        jCheckBox_useIP.setFont(jCheckBox_useIP.getFont().deriveFont(jCheckBox_useIP.getFont().getStyle() & ~Font.BOLD));
        jCheckBox_useIP.setText(bundle.getString("use_ipaddr_checkbox")); // NOI18N
        jCheckBox_useIP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox_useIPActionPerformed(evt);
            }
        });
        add(jCheckBox_useIP);
        jCheckBox_useIP.setBounds(10, 230, 610, 22);
    }// </editor-fold>//GEN-END:initComponents
    
    
    //GEN-FIRST:event_refreshButtonActionPerformed
    private void refreshButtonActionPerformed(ActionEvent evt) {
        //disable the refresh button
        m_parent.discoverPrinters();
        // Refresh stays off until code outside this class turns it back on, so a second discovery
        // cannot be started from this button meanwhile.
        refreshButton.setEnabled(false);
        
        m_busyIcon.start();
        
        // Back and Next are locked for the duration of the refresh.
        m_parent.getWizardService().setNextButtonEnable(false);
        m_parent.getWizardService().setBackButtonEnable(false);
        
    }//GEN-LAST:event_refreshButtonActionPerformed
    
    
    //GEN-FIRST:event_jCheckBox_useIPActionPerformed
    private void jCheckBox_useIPActionPerformed(ActionEvent evt) {
        
        // Both branches set the card, Refresh, Next and the m_useIP flag, so after any click these
        // four agree with the checkbox.
        if (jCheckBox_useIP.isSelected()) {
            chameleon.show(jPanel_adaptiveLayer, "supportedmodelslist");
            
            // Refresh only feeds the table card, so it is off while the model list is shown.
            refreshButton.setEnabled(false); // disable refresh if checkbox selected
            // Next follows whatever list entry was already chosen; -1 means none.
            int iSel = jList1.getSelectedIndex();
            if (iSel >= 0) {
                m_parent.getWizardService().setNextButtonEnable(true);
            
            } else {
                m_parent.getWizardService().setNextButtonEnable(false);
            }
            
            // hasPrinterSelection reads this flag to decide which card's selection counts.
            GlobalState.getInstance().m_useIP = true;
 
        } else {
            chameleon.show(jPanel_adaptiveLayer, "allresulttable");
            
            refreshButton.setEnabled(true); 
            // Returning to the table, Next again depends on whether a table row is still selected.
            int iSel = jTable1.getSelectedRow();
            if (iSel == -1)
                m_parent.getWizardService().setNextButtonEnable(false);
            else
                m_parent.getWizardService().setNextButtonEnable(true);
            
            GlobalState.getInstance().m_useIP = false;
    
        }
     }//GEN-LAST:event_jCheckBox_useIPActionPerformed
    
    public void clearSelection() {
         // Clears only the table; the list selection is left as it is.
         jTable1.clearSelection();
    }
    
    // lets the parent page enable or disable the refresh button
    public JButton getRefreshButton() {
        return refreshButton;
    }
    
    /* set up the GUI */
    public void myinitcomponents(){
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        // Wrapping the text in html tags makes the JLabel render it as HTML, which wraps long text
        // inside the label's fixed bounds instead of clipping it to one line.
        jLabel1.setText("<html>" + bundle.getString("Printer_selection")+ "</html>");
        jLabel2.setText("<html>" + bundle.getString("Choose_the_printer_you_want_to_use")+ "</html>");
    }
    
    /**
     * Keyboard counterpart of the table branch of mouseClicked; it writes the ethernetprinter keys
     * plus the friendly model name and an empty queue name.
     */
    KeyAdapter keylistener = new KeyAdapter() {
        public void keyReleased(KeyEvent ke) {
            // By the time a key is released, arrow-key navigation has already moved the selection,
            // so the row read here is the new one.
            if ( jTable1.hasFocus() && !m_isRefreshing)
            {
                int  iSel = jTable1.getSelectedRow();
                if (iSel == -1)
                    return;
                
                // Column 0 holds the name and column 1 the address; both cells must hold Strings
                // or these casts throw.
                String szName = (String) jTable1.getValueAt(iSel,0);
                String szMac = (String) jTable1.getValueAt(iSel,1);
                
                m_parent.getWizardService().set("ethernetprinterselectedname", szName);
                m_parent.getWizardService().set("ethernetprinterselectedaddress", szMac);
                m_parent.getWizardService().setNextButtonEnable(true); // enable NEXT
                
                m_parent.getWizardService().set("selectedfriendlymodelname", szName);
                // The queue name is reset to an empty string on every selection.
                m_parent.getWizardService().set("queuename", "");
            }
        }
    };
    
    
    /**
     * Only jTable1 and jList1 register this listener (see addCards), so any source other than
     * the table is treated as the list.
     */
    public void mouseClicked(MouseEvent e) {
        
        if (e.getSource() == jTable1) {
            if (! m_isRefreshing) {
                int  iSel = jTable1.getSelectedRow();
                if (iSel == -1)
                    return;
                
                String szName = (String) jTable1.getValueAt(iSel,0);
                String szMac = (String) jTable1.getValueAt(iSel,1);
                
                // The mouse path stores the row under the allprinterselected keys, putting the
                // column-1 value under the contype key.
                m_parent.getWizardService().set("allprinterselectedname", szName);
                m_parent.getWizardService().set("allprinterselectedcontype", szMac);
                m_parent.getWizardService().setNextButtonEnable(true);
                
            }
        }
        
        else {
            // The list branch is not gated by m_isRefreshing, so model choices are accepted during
            // a refresh.
            int iSel = jList1.getSelectedIndex();
            String modelFriendlyName;
            if (iSel >= 0) {
                modelFriendlyName = (String) jList1.getSelectedValue();
                
                // A null or empty entry leaves Next and the stored keys unchanged and only prints
                // a message.
                if (! (modelFriendlyName == null || modelFriendlyName.isEmpty())) {
                    m_parent.getWizardService().setNextButtonEnable(true);
                    m_parent.getWizardService().set("ethernetprinterselectedname", modelFriendlyName );        
                      
                    m_parent.getWizardService().setNextButtonEnable(true);
                    m_parent.getWizardService().set("selectedfriendlymodelname",  modelFriendlyName);
                    m_parent.getWizardService().set("queuename", "");
                 
                } else { // if this happens, it is a bug
                    System.out.println("nevererror1");
                }
            } else
                System.out.println ("invalid model selection. This error never happens!");
       
        }
    }
    /* this method is required by the implementation of MouseListener */
    public void mousePressed(MouseEvent e) {
    }
    
    /* this method is required by the implementation of MouseListener */
    public void mouseReleased(MouseEvent e) {
    }
    
    /* this method is required by the implementation of MouseListener */
    public void mouseEntered(MouseEvent e) {
    }
    
    /* this method is required by the implementation of MouseListener */
    public void mouseExited(MouseEvent e) {
    }
    
    /**
     * Card names must match the strings passed to show in jCheckBox_useIPActionPerformed;
     * CardLayout.show ignores an unknown name and leaves the current card up.
     */
    public void addCards() {
        
        
        allResultTable resultsCard = new allResultTable();
        supportedModelsList modelsCard = new supportedModelsList();
        // The model list is filled before its card is added.
        modelsCard.initsupportedmodels();
                
        jPanel_adaptiveLayer.add(resultsCard, "allresulttable");
        jPanel_adaptiveLayer.add(modelsCard, "supportedmodelslist");
     
        chameleon = (CardLayout) jPanel_adaptiveLayer.getLayout();
        // The table card shows first, matching the initially unchecked checkbox.
        chameleon.show(jPanel_adaptiveLayer, "allresulttable");
        
        // jTable1 and jList1 refer to the widgets inside the cards, so the getters and handlers
        // work on the visible components.
        jTable1 = resultsCard.getTable();
        jList1 = modelsCard.getJList();    
        jTable1.addMouseListener(this);
        jList1.addMouseListener(this);
    }
    
    public JCheckBox getcheckbox() {
        return this.jCheckBox_useIP;
    }
    
    public JList getList() {
        return this.jList1;
    }
    
    /**
     * Mode-aware counterpart of hasDeviceSelection: in IP mode a non-empty selected list value
     * counts, otherwise any selected table row.
     */
    public boolean hasPrinterSelection() {
       
        if (GlobalState.getInstance().m_useIP) {
            int iSel = jList1.getSelectedIndex();
            String  modelFriendlyName;
            if (iSel >= 0) {
                modelFriendlyName = (String) jList1.getSelectedValue();
                if ( (modelFriendlyName != null) && !modelFriendlyName.isEmpty())
                    return true;
                        
                else return false;
            } else return false; 
                
        } else {
        
            int  iSel = jTable1.getSelectedRow();
            if (iSel == -1)
                return false;

           return true;
        }
    }
    

}
