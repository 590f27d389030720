/*
 * Shows the print queues in a combo box beside refresh, add, remove and wireless buttons, and
 * keeps them in step with a PrintQueueManager it observes. The manager's pre-events disable
 * controls before a change. Its post-events reload the list, re-enable buttons according to
 * whether the list is empty, and sync the selected index in both directions. Each control carries
 * a fixed action command, so one ActionListener given to setActionListener can tell the five
 * sources apart.
 */
package melderia.apps.printersetup.panels;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Observable;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import melderia.apps.printersetup.PrintQueueManager;

public class QueuePanel extends javax.swing.JPanel implements java.util.Observer {
    
    /**
     * Set as action commands on the controls in the constructor; a listener compares
     * getActionCommand with these to know which control fired.
     */
    public static String QUEUE_COMBOBOX_ACTION = "QUEUE_COMBOBOX_ACTION";
    public static String REFRESH_QUEUE_ACTION = "REFRESH_QUEUE_ACTION";
    public static String ADD_QUEUE_ACTION = "ADD_QUEUE_ACTION";
    public static String REMOVE_QUEUE_ACTION = "REMOVE_QUEUE_ACTION";
    public static String WIRELESS_ACTION = "WIRELESS_ACTION";
    
    /**
     * Ids for setFocus, whose range check relies on them running without gaps from QUEUE_LIST_BOX
     * (0) to WIRELESS_BUTTON (4).
     */
    public static int QUEUE_LIST_BOX = 0;
    public static int REFRESH_BUTTON = 1;
    public static int ADD_QUEUE_BUTTON = 2;
    public static int REMOVE_QUEUE_BUTTON = 3;
    public static int WIRELESS_BUTTON = 4;
    
      /** Creates new form QueuePanel */
    public QueuePanel() {
        initComponents();
        
        // Must follow initComponents, since the control fields are null until it creates them.
        queueComboBox.setActionCommand(QUEUE_COMBOBOX_ACTION);
        refreshButton.setActionCommand(REFRESH_QUEUE_ACTION);
        addQueueButton.setActionCommand(ADD_QUEUE_ACTION);
        removeQueueButton.setActionCommand(REMOVE_QUEUE_ACTION);
        wirelessButton.setActionCommand(WIRELESS_ACTION);
     } 
    
    /**
     * With items present every control is enabled. With an empty list refresh and add are enabled
     * and remove is disabled, while the list and wireless button keep whatever state they had.
     */
    private void validateControls()
    {
        if(queueComboBox.getModel().getSize() > 0)
            enableControls(true);
        else
        {
            enableRefresh(true);
            enableAdd(true);
            enableRemove(false); 
        }
    }
    
    /**
     * Matches arg by identity against PrintQueueManager.EventType constants and casts o without a
     * check, so registering this panel on any other Observable throws ClassCastException; unknown
     * args are ignored.
     */
    public void update(Observable o, Object arg) {
         final PrintQueueManager  pqm = (PrintQueueManager)o;
          // Queue List Changed event
          if(arg == PrintQueueManager.EventType.PRE_LIST_UPDATE){
             // Disables everything and then turns wireless back on, so wireless setup stays usable
             // while the list is reloading.
             enableControls(false); 
             enableWireless(true); 
          }
          else if(arg == PrintQueueManager.EventType.LIST_UPDATED){
              // setList swaps in a new model, which drops the old selection. A model built from a
              // non-empty array already selects its first entry, so the -1 check only matters for
              // a model without a selection.
              setList(pqm.getList()); 
              validateControls(); 
              if(queueComboBox.getModel().getSize() > 0)
              {
                  
                  if(queueComboBox.getSelectedIndex() == -1)
                    queueComboBox.setSelectedIndex(0);
                  
                  System.out.println("combo queue index: " + queueComboBox.getSelectedIndex());
                  // Pushes the combo index back so the manager agrees on the current queue; e.g. a
                  // fresh list of three names leaves index 0 selected and sets the manager's
                  // current index to 0.
                  pqm.setCurrentIndex(queueComboBox.getSelectedIndex());
              }
          }
          else if(arg == PrintQueueManager.EventType.PRE_QUEUE_ADD){
              // nothing to do before a queue is added
          }
          else if(arg == PrintQueueManager.EventType.QUEUE_ADDED){
              validateControls();
              // Only an index of 0 or more moves the selection. Selecting programmatically fires
              // the combo's action event, so the listener sees QUEUE_COMBOBOX_ACTION as if the
              // user had picked the queue.
              int newIndex = pqm.getIndexNewQueue();
              System.out.println("Index of new queue: " + newIndex);
              if(newIndex > -1)
                queueComboBox.setSelectedIndex(newIndex);
          }
          else if(arg == PrintQueueManager.EventType.PRE_QUEUE_REMOVE){
            // Disables all five controls, wireless included; QUEUE_REMOVED restores them through
            // validateControls.
            enableControls(false);
          }
          else if(arg == PrintQueueManager.EventType.QUEUE_REMOVED){
              validateControls();
          }
          else if(arg == PrintQueueManager.EventType.QUEUE_SELECTED){   
              // Acts only when the two indexes differ, so a selection the combo itself reported is
              // not set again. invokeLater runs the change on the event dispatch thread after this
              // notification returns, and the index is read again inside run, so it is the
              // manager's value at that later time.
              if(pqm.getCurrentIndex() != queueComboBox.getSelectedIndex())
                  EventQueue.invokeLater(new Runnable(){
                    public void run(){
                        System.out.println("queue selected: " + pqm.getCurrentIndex());
                        queueComboBox.setSelectedIndex(pqm.getCurrentIndex());
                    }
                  });
          }
    }
    
    /**
     * Returns null when nothing is selected; items are Strings because setList builds the model
     * from a List<String>.
     */
    public String getSelectedItem()
    {
        return  (String)queueComboBox.getSelectedItem();
    }
    
    /**
     * The combo is not editable, so a name that is not in the list leaves the selection unchanged.
     */
    public void setSelected(String queue)
    {
        queueComboBox.setSelectedItem(queue);
    }

    public int getSelectedIndex()
    {
        return queueComboBox.getSelectedIndex();
    }
  
    
    /**
     * Adds rather than replaces, so calling this twice makes every event from the five controls
     * reach the listener twice.
     */
    public void setActionListener(ActionListener listener)
    {
        queueComboBox.addActionListener(listener);
        refreshButton.addActionListener(listener);
        addQueueButton.addActionListener(listener);
        removeQueueButton.addActionListener(listener);
        wirelessButton.addActionListener(listener);
    }
    
    /**
     * Ids outside 0 to 4 neither clear the focus owner nor request focus.
     */
    public void setFocus(int component)
    {
        // Clear the current focus owner before requesting focus on a known component
        if(component >= QUEUE_LIST_BOX && component <= WIRELESS_BUTTON)
            KeyboardFocusManager .getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        
         if(component == QUEUE_LIST_BOX)
            queueComboBox.requestFocus(); 
         else if(component == REFRESH_BUTTON)
            refreshButton.requestFocus();
         else if(component == ADD_QUEUE_BUTTON)
            addQueueButton.requestFocus();
         else if(component == REMOVE_QUEUE_BUTTON)
            removeQueueButton.requestFocus();
         else if(component == WIRELESS_BUTTON)
            wirelessButton.requestFocus();
    }
    
    public void enableControls(boolean status)
    {
        enableRefresh(status);
        enableList(status);
        enableAdd(status);
        enableRemove(status);
        enableWireless(status);
    }
    
    public void enableRefresh(boolean status)
    {
        refreshButton.setEnabled(status);
    }
    
    public void enableList(boolean status)
    {
        queueComboBox.setEnabled(status);
    }
    
    public void enableAdd(boolean status)
    {
        addQueueButton.setEnabled(status);
    }
    
    public void enableRemove(boolean status)
    {
        removeQueueButton.setEnabled(status);
    }
 
    public void enableWireless(boolean status)
    {
        wirelessButton.setEnabled(status);
    }
    
    /**
     * Builds the model from list.toArray(), a copy, so later changes to the list do not show until
     * setList is called again; a null list throws NullPointerException.
     */
    public void setList(List<String> list)
    {
        DefaultComboBoxModel printerListModel = new DefaultComboBoxModel(list.toArray());
        queueComboBox.setModel(printerListModel);
        queueComboBox.validate();
    }
    
    public void clearList()
    {
        queueComboBox.removeAllItems();
    }
    
  /**
   * Adds the controls left to right in a FlowLayout with 12 px horizontal and 15 px vertical gaps;
   * the spacer panel only adds a 10 px gap before the wireless button. Icons load from classpath
   * resources and tooltips from a resource bundle, where a missing key throws
   * MissingResourceException.
   */
  private void initComponents() {
    queueComboBox = new JComboBox();
    refreshButton = new JButton();
    addQueueButton = new JButton();
    removeQueueButton = new JButton();
    spacerPanel = new JPanel();
    wirelessButton = new JButton();

    setBorder(BorderFactory.createEtchedBorder());
    setMaximumSize(new Dimension(500, 76));
    setPreferredSize(new Dimension(560, 76));
    setRequestFocusEnabled(false);
    setVerifyInputWhenFocusTarget(false);
    setLayout(new FlowLayout(FlowLayout.LEFT, 12, 15));

    queueComboBox.setFont(new Font("Dialog", Font.PLAIN, 12));
    queueComboBox.setName("queueComboBox"); // NOI18N
    queueComboBox.setPreferredSize(new Dimension(300, 32));
    add(queueComboBox);

    refreshButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/refresh.png"))); // NOI18N
    ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
    refreshButton.setToolTipText(bundle.getString("Refresh"));
    refreshButton.setName("refreshButton"); // NOI18N
    refreshButton.setPreferredSize(new Dimension(40, 40));
    add(refreshButton);

    addQueueButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/add.png"))); // NOI18N
    addQueueButton.setToolTipText(bundle.getString("Add_a_printer_queue"));
    addQueueButton.setName("addQueueButton"); // NOI18N
    addQueueButton.setPreferredSize(new Dimension(40, 40));
    add(addQueueButton);

    removeQueueButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/remove.png"))); // NOI18N
    removeQueueButton.setToolTipText(bundle.getString("Remove_a_printer_queue"));
    removeQueueButton.setName("removeQueueButton"); // NOI18N
    removeQueueButton.setPreferredSize(new Dimension(40, 40));
    add(removeQueueButton);

    spacerPanel.setMaximumSize(new Dimension(100, 100));
    spacerPanel.setName("spacerPanel"); // NOI18N
    spacerPanel.setOpaque(false);
    spacerPanel.setPreferredSize(new Dimension(10, 20));
    spacerPanel.setRequestFocusEnabled(false);
    spacerPanel.setVerifyInputWhenFocusTarget(false);
    add(spacerPanel);

    wirelessButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/wifi32x32.png"))); // NOI18N
    wirelessButton.setToolTipText(bundle.getString("Setup_your_wireless_printer"));
    wirelessButton.setName("wirelessButton"); // NOI18N
    wirelessButton.setPreferredSize(new Dimension(40, 40));
    add(wirelessButton);
  }

  private JComboBox queueComboBox;
  private JButton addQueueButton;
  private JButton refreshButton;
  private JButton removeQueueButton;
  private JPanel spacerPanel;
  private JButton wirelessButton;

}
