/*
 * Lists the USB and network printers found by a PrintersTableModel and stores the chosen printer's
 * name and connection type for PrinterQueueSettings. On the first activation it marks the flow as
 * "formaintgui", binds the table model and, unless simulating, starts discovery. discoverPrinters
 * sets the panel busy and starts run() on a new thread. run() refreshes the model off the event
 * thread, then hands the table update and the re-enabling of controls to the Swing event thread.
 * mainPanel.m_isRefreshing is shared between that thread, the event thread and
 * onWizardPageActivate.
 */
package melderia.apps.printerutility;

import java.util.ResourceBundle;
import java.util.UUID;

import javax.swing.SwingUtilities;

import melderia.apps.tools.os.PrintersTableModel;
import melderia.apps.ui.framework.WizardPageAdapter;

public class PrinterSelectionAll extends WizardPageAdapter implements Runnable {
    
    private PrinterSelectionAllPanel mainPanel;
    private boolean bActivated = false;
    /**
     * Two columns, printer name and connection type; onNext reads them as columns 0 and 1.
     */
    private PrintersTableModel tModel = new PrintersTableModel(new String[] {ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Printer_Name"), ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Connection_Type")});
    /**
     * Written by the discovery thread and read later in the event-thread runnable, which Next
     * enabling depends on.
     */
    private int count;
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.PrinterSelectionAll:" + UUID.randomUUID().toString();
    
    // Refreshes the printer list in the background, then updates the UI on the event thread.
    public void run()
    {
        // The refresh runs on the worker thread so the UI stays responsive; the table is updated
        // only after this call returns.
        count = tModel.refresh();
        // Back is enabled from the worker thread here and again on the event thread below.
        this.getWizardService().setBackButtonEnable(true);
        
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                tModel.updateTable();
                mainPanel.m_isRefreshing = false;
                mainPanel.m_busyIcon.stop();
                mainPanel.getcheckbox().setEnabled(true);
                mainPanel.getRefreshButton().setEnabled(true);
                mainPanel.getTable().requestFocus();
                // Next is enabled only when rows were found and a device is selected; this step
                // never disables it.
                if (count > 0 && mainPanel.hasDeviceSelection())
                    PrinterSelectionAll.this.getWizardService().setNextButtonEnable(true);
                PrinterSelectionAll.this.getWizardService().setBackButtonEnable(true);
            }
        });
    }
    /**
     * Setting the busy state before the thread starts means onWizardPageActivate already sees
     * m_isRefreshing and keeps Refresh disabled.
     */
    public void discoverPrinters() {
        // The busy state is set before the thread starts, and run() clears it on the event thread
        // once the table holds the new rows. Each call starts a new thread.
        mainPanel.m_isRefreshing = true;
        this.getWizardService().setBackButtonEnable(false);
        mainPanel.m_busyIcon.start();
        mainPanel.getcheckbox().setEnabled(false);
        new Thread(this).start();
    }
    
    public PrinterSelectionAll() {
        super(IDENTIFIER);
    }
    
    @Override
    public void onNext(){
        // In IP mode the selection comes from the list. The name is stored under every selection
        // key that PrinterQueueSettings reads, and "network" is stored as the type, so onFinish
        // uses the whole name and the typed IP.
        if (GlobalState.getInstance().m_useIP == true)
        {
            int iSel = mainPanel.getList().getSelectedIndex();
            if (iSel >=0 ) {
                String modelFriendlyName = (String)mainPanel.getList().getSelectedValue();
                if (modelFriendlyName != null && !modelFriendlyName.isEmpty()) {
                    this.getWizardService().set("ethernetprinterselectedname", modelFriendlyName);
                    this.getWizardService().set("usbprinterselectedname", modelFriendlyName);
                    this.getWizardService().set("allprinterselectedname", modelFriendlyName);
                    this.getWizardService().set("selectedfriendlymodelname", modelFriendlyName);
                    this.getWizardService().set("queuename", "");
                    this.getWizardService().set("allprinterselectedcontype", "network");
                    
                }
                else {
                    System.out.println("nevererror1");
                    
                    
                }
            }
            else {
                System.out.println("invalid model selection. This error never happens!");
            }
        }
        else
        {
            // With no selected row, the method returns and earlier stored values stay.
            int iSel = mainPanel.getTable().getSelectedRow();
            if (iSel ==-1) { return;}
            String szName = (String) mainPanel.getTable().getValueAt(iSel, 0);
            // The connection-type column is stored as "allprinterselectedcontype", which
            // PrinterQueueSettings compares with "usb" and "network".
            String szMac = (String) mainPanel.getTable().getValueAt(iSel, 1);
            this.getWizardService().set("allprinterselectedname", szName);
            this.getWizardService().set("allprinterselectedcontype", szMac);
        }
    }
    
    @Override
    public void onBack() {
        mainPanel.clearSelection();
    }
    
    @Override
    public void onWizardPageActivate() {
        if (!bActivated) {
            // This flag makes PrinterQueueSettings step back to this page and end the wizard on
            // its page.
            this.getWizardService().set("contype", "formaintgui");
            bActivated = true;
            mainPanel = new PrinterSelectionAllPanel(this);
            mainPanel.getTable().setModel(tModel);
 
            String password = (String)this.getWizardService().get("rootpassword");
            if (password != null && !password.isEmpty()) {
                
            }

            tModel.setContentType(PrintersTableModel.ContentType.UsbAndNetwork);
            mainPanel.configureComponents();
            // Refresh stays disabled during the first discovery, and run() re-enables it when
            // discovery finishes.
            mainPanel.getRefreshButton().setEnabled(false);
            this.add(mainPanel);
            if (GlobalState.getInstance().isSimulation() ) {
              this.getWizardService().setBackButtonEnable(false);
              this.getWizardService().setNextButtonEnable(false);   
            }
            else {
                this.discoverPrinters();   
            }
        }
        if (GlobalState.getInstance().isSimulation() ) {
            this.getWizardService().setBackButtonEnable(false);
            this.getWizardService().setNextButtonEnable(false);   
        }
        // Next is synced with the current selection on every activation.
        if (mainPanel.hasPrinterSelection()) {
            this.getWizardService().setNextButtonEnable(true);
        }
        else {
            this.getWizardService().setNextButtonEnable(false);
        } 
        // Refresh is disabled during discovery or while the checkbox is selected.
        if (mainPanel.m_isRefreshing) {
            mainPanel.getRefreshButton().setEnabled(false);
        }
        else {
            if (mainPanel.getcheckbox().isSelected()) {
                mainPanel.getRefreshButton().setEnabled(false); 
            }
            else {
                mainPanel.getRefreshButton().setEnabled(true);
            }
        }
    }
    
    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }
    
    @Override
    public Object getNextWizardPage() {
        
        return PrinterQueueSettings.IDENTIFIER;
        
    }
    
    @Override
    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }
    
    @Override
    public  boolean isNextButtonEnabled(){
        if( this.mainPanel != null) {
            return this.mainPanel.hasPrinterSelection();
        }
        else {return false;}
    }
    
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }
    
    @Override
    public  boolean isHelpButtonVisible(){
        return false;
    }
    
    /**
     * Back is reported as enabled but is hidden on this page.
     */
    @Override
    public boolean isBackButtonVisible() {
        return false;
    }
    
    @Override
    public  boolean isHelpButtonEnabled() {
        return true;
    }
    
    @Override
    public Object getHelp() {
        return "help topic";
    }
    
}
