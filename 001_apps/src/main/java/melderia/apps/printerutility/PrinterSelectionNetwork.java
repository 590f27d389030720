/*
 * Wizard page that discovers network printers on a background thread and stores the user's pick in
 * the wizard service for the following page. On first activation it builds its panel, binds its
 * PrintersTableModel to the panel's table and, outside simulation, starts discovery.
 * discoverPrinters locks the panel and starts a thread on run, which refreshes the model and then
 * queues an event-thread task that fills the table, unlocks the controls, selects row 0 and
 * rebinds Tab keys. onNext copies either the list or the table selection, chosen by GlobalState
 * m_useIP, into wizard keys, and onBack resets both selections.
 */
package melderia.apps.printerutility;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.PrintersTableModel;
import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Serves as its own Runnable: discoverPrinters hands this object to a new Thread, and each run
 * performs one discovery.
 */
public class PrinterSelectionNetwork extends WizardPageAdapter implements Runnable { 
    private PrinterSelectionNetworkPanel mainPanel;
    /**
     * Makes the panel construction in onWizardPageActivate happen only on the first activation.
     */
    private boolean bActivated = false;
    /**
     * Created in the constructor but only bound to the table and given a password on first
     * activation.
     */
    private PrintersTableModel tModel = null;
    /**
     * Printer count from the last refresh, written on the worker thread and read inside the queued
     * event-thread task.
     */
    private int count;
    
    /**
     * The random UUID suffix gives a new identifier each time the class loads, so other pages must
     * refer to this field rather than a literal, as this page does with
     * PrinterQueueSettings.IDENTIFIER.
     */
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.PrinterSelectionNetwork:"+UUID.randomUUID().toString();
    
    public PrinterSelectionNetwork() {
        super(IDENTIFIER);
        
        String addressCol = null;
        // The string "ip" in any letter case selects the IP_Address header key; any other value
        // selects MAC_Address.
        if (ReleaseConfig.getURIAddressType().equalsIgnoreCase ("ip"))
                addressCol = "IP_Address";
        else 
                addressCol = "MAC_Address";
        
        // Column 0 is the printer name and column 1 the address, the order onNext and the panel
        // handlers read.
        tModel = new PrintersTableModel(new String[] {
            ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Printer_Name"),
            ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString(addressCol) 
        });
    }
    
    /**
     * Runs on the worker thread. refresh() blocks until discovery finishes and returns the printer
     * count. The Swing updates below, the table's keys and focus among them, are queued onto the
     * event thread.
     */
    public void run() {
        count = tModel.refresh();
        
        
        getWizardService().setBackButtonEnable(true);
        
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                tModel.updateTable();
                mainPanel.m_isRefreshing = false;
                mainPanel.m_busyIcon.stop();
                
                mainPanel.getcheckbox().setEnabled(true);
                
                mainPanel.getRefreshButton().setEnabled(true);
                mainPanel.getTable().setEnabled(true);
                
                
                
                // Selecting row 0 gives Next a default target whenever discovery found at least
                // one printer.
                int rowCount = mainPanel.getTable().getRowCount();
                if (rowCount > 0) {
                    mainPanel.getTable().changeSelection(0, 0, false, false); // defaultly select row 0
                }
                
                // Next is only switched on here, when printers were counted and a row is selected;
                // otherwise its state is left as it was.
                if ( (count>0)  && mainPanel.hasDeviceSelection() ) {
                    getWizardService().setNextButtonEnable(true);
                }

                
                getWizardService().setBackButtonEnable(true);
                
        
        /*-- The code below makes tab and shift+tab move focus out of the table,
         * no matter whether mouse or keyboard was used to change the table selection first. */
        
        InputMap inputMap = mainPanel.getTable().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        // The lookups below reuse the action keys already bound to these strokes in the table's
        // input map, so the table's own Tab handling is replaced rather than duplicated.
        KeyStroke shiftTab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);
        KeyStroke tab = KeyStroke.getKeyStroke("TAB");
        
        Action shiftTabAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Shift+Tab sends focus to the wizard's Next button.
                getWizardService().setButtonFocus(WizardPageAdapter.NEXT_BUTTON);
            }
            
        };
        Action tabAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Tab sends focus to the IP checkbox.
                mainPanel.getcheckbox().requestFocusInWindow();
                
            }
            
        };
        // put replaces the entries under the same keys, so repeated refreshes do not pile up
        // actions.
        mainPanel.getTable().getActionMap().put(inputMap.get(shiftTab), shiftTabAction);
        mainPanel.getTable().getActionMap().put(inputMap.get(tab), tabAction);
        /*-- end -*/
        
        // clear the current focus owner, then give the focus to the table
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        
        
        
        
        mainPanel.getTable().requestFocusInWindow();
            }
        });
    }
    
    
    /**
     * The refreshing flag is set before the worker starts so table clicks are ignored. run()
     * clears it on the event thread once the table holds the new rows. Each call starts a new thread.
     */
    public void discoverPrinters() {
        mainPanel.m_isRefreshing = true;
        
        getWizardService().setBackButtonEnable(false);
        
        // Each step here is undone in run's event-thread task: busy icon stopped, table and
        // checkbox re-enabled.
        mainPanel.m_busyIcon.start();
        mainPanel.getTable().setEnabled(false);
        
        mainPanel.getcheckbox().setEnabled(false);
        
        
        new Thread(this).start();
    }
    
    public void onNext() {
        
        // Which selection is stored depends on the GlobalState m_useIP flag.
        if (GlobalState.getInstance().m_useIP ) {        	
            int iSel = mainPanel.getList().getSelectedIndex(); 
            String  modelFriendlyName;
            if (iSel >= 0) {
                modelFriendlyName = (String) mainPanel.getList().getSelectedValue();
                
                // A null or empty name stores nothing, yet execution still reaches the
                // connectionType and IPSpecified writes below.
                if ( (modelFriendlyName== null) || modelFriendlyName.isEmpty()) {
                    System.out.println("nevererror1");
                } else {    
                    getWizardService().set("ethernetprinterselectedname", modelFriendlyName);
                    getWizardService().set("selectedfriendlymodelname", modelFriendlyName);
                    getWizardService().set("queuename", "");
                }
            } else {
                System.out.println ("invalid model selection. This error never happens!");
            }
        } else {   
            
            int  iSel = mainPanel.getTable().getSelectedRow();
            // With no table row selected the method returns early, so connectionType and
            // IPSpecified are not written.
            if (iSel == -1) {
                return;
            } 

            // Both cells are cast to String; a non-String value in either column would throw here.
            String szName = (String) mainPanel.getTable().getValueAt(iSel,0);
            String szMac = (String) mainPanel.getTable().getValueAt(iSel,1);
            
            getWizardService().set("ethernetprinterselectedname", szName);
            getWizardService().set("ethernetprinterselectedaddress", szMac); 	            
            getWizardService().setNextButtonEnable(true);
            
            getWizardService().set("selectedfriendlymodelname", szName); 
            getWizardService().set("queuename", "");  
        }
        
        getWizardService().set("connectionType", "network");
        
        
        // IPSpecified follows the checkbox itself, not the m_useIP flag read above.
        if (mainPanel.getcheckbox().isSelected()) {
            getWizardService().set("IPSpecified", true);
            
        } else {
            getWizardService().set("IPSpecified", false);
            
            
        }
    }
    
    public void onBack() {
        // Resets both selections to defaults: table row 0 if any rows exist, and list index 0.
        mainPanel.clearSelection();
        
        
        int rowCount = mainPanel.getTable().getRowCount();
        if (rowCount > 0) {
            mainPanel.getTable().changeSelection(0, 0, false, false); // defaultly select row 0
            
        }
        
        mainPanel.getList().setSelectedIndex(0);
    }
    
    public void onWizardPageActivate() {

        // The panel, model binding and first discovery are set up only once; later activations
        // skip to the shared checks below.
        if(!bActivated) {
            bActivated = true;
            mainPanel = new PrinterSelectionNetworkPanel(this); // pass this object some methods are required to implement
            mainPanel.getTable().setModel(tModel);
            // rootpassword may be absent from the wizard, so null becomes an empty string before
            // it reaches the model.
            String password = (String) getWizardService().get("rootpassword");
            if (password == null) password = "";
            tModel.setPassword(password);
            
            tModel.setContentType(PrintersTableModel.ContentType.Network);
            mainPanel.configureComponents();
            
            
            
            // Refresh starts off; the checks at the end of this method decide its state for this
            // activation.
            mainPanel.getRefreshButton().setEnabled(false);
            
            
            add(mainPanel);
            
            
            // In simulation no discovery runs and both navigation buttons start disabled.
            if (GlobalState.getInstance().isSimulation()) {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            } else {
                discoverPrinters();
            }
            mainPanel.getList().setSelectedIndex(0);
        }
        
        // Repeated on every activation, not just the first.
        if (GlobalState.getInstance().isSimulation()) {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);
        }
        
        // Runs after the simulation block, so Next ends up matching hasPrinterSelection in either
        // mode.
        if (mainPanel.hasPrinterSelection()) {
            getWizardService().setNextButtonEnable(true);
        } else {
            getWizardService().setNextButtonEnable(false);
        }
        
        
        if ( mainPanel.m_isRefreshing == true) 
            mainPanel.getRefreshButton().setEnabled(false); // if currently in refreshing operation, the disable refresh button
        else {									// if the worker thread is not working, then check if the IP checkbox is selected
            if (mainPanel.getcheckbox().isSelected()) 
                mainPanel.getRefreshButton().setEnabled(false); //if IP is selected then no need to check further, disable Refresh
            else 
                mainPanel.getRefreshButton().setEnabled(true);
        }
    }
    
    public Object getWizardPageIdentifier() {
        
        return IDENTIFIER;
    }
    
    public Object getNextWizardPage() {
        return PrinterQueueSettings.IDENTIFIER;
    }
    
    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }
    
    public boolean isNextButtonEnabled() {
        // Before the first activation no panel exists, so Next reports disabled.
        if (mainPanel != null) {
            return mainPanel.hasDeviceSelection();
        } else {
            return false;
        }
        
    }
    
    public boolean isBackButtonEnabled() {
        return true;
    }
    
    public boolean isHelpButtonVisible() {
        return false;
    }
    public boolean isHelpButtonEnabled() {
        return true;
    }
    public Object getHelp() {
        return "help topic";
    }
    
    public int getButtonFocus() {
        return WizardPageAdapter.BACK_BUTTON;// focus the back button by default
    }
   
    
}
