/*
 * Wizard page that asks the user to plug a USB printer in, then chooses the next page from the
 * printers it detects. Activation builds the panel on first entry only, raises m_bRunWatchdog and
 * starts a background thread. That thread polls attached USB printers, writes the count and the
 * selected printer into the wizard service, enables or disables Next, and sets the static
 * m_nextPageIDENTIFIER that getNextWizardPage returns. onNext and onBack clear the flag and join
 * the thread, so activation must come before either of them.
 */
package melderia.apps.printerutility;

import java.util.UUID;

import melderia.apps.tools.os.LSDevice;
import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.SiteListPage;

public class ConnectUsbCable extends WizardPageAdapter
{
    
    private ConnectUsbCablePanel mainPanel;
    /**
     * Guards the one-time panel construction, because the page can be activated again when the
     * user comes back to it.
     */
    private boolean bActivated = false;
    /**
     * The random UUID suffix makes the key differ on each run, so other pages must refer to this
     * field rather than to a fixed string.
     */
    public static String IDENTIFIER = 
        "melderia.apps.ui.printerutility.ConnectUsbCable" + ":" + UUID.randomUUID().toString();
    
    /**
     * Volatile so the polling loop sees the false written by onNext or onBack from another thread.
     */
    private volatile boolean m_bRunWatchdog;
    private Thread m_watchdog;
    /**
     * Result of the latest poll; null or empty means no printer was found.
     */
    private String m_detectedPrinters[] = null;
    
    //
    // Depending on the number of USB printers attached, the next page will 
    // be different. This value will be updated by the watchdog.
    //
    public static String m_nextPageIDENTIFIER = 
        PrinterSelectionUsb.IDENTIFIER;
    
    /**
     * Runs until onNext or onBack clears m_bRunWatchdog, which is raised before the thread starts.
     * Each pass reads the attached printers again and republishes the count, the Next state and the
     * next page.
     */
    private class PrinterAttachWatchdog implements Runnable {
        public void run ()
        {
            // A pass that has already started always runs to its end after the flag is cleared,
            // and the join in onNext or onBack waits for it, so the wizard values are final once
            // those methods return.
            while (m_bRunWatchdog) {
                
                m_detectedPrinters = LSDevice.getUSBPrinterModelAttached();
                // Connection type chosen earlier in the wizard; each pass reads it again and
                // compares it with "WIFI".
                String contype = (String) getWizardService().get("contype");
                
                if (m_detectedPrinters != null &&
                    m_detectedPrinters.length > 0) {
                    
                    // The count is stored as text, for example two printers give "2".
                    getWizardService().set 
                        ("attached_count", 
                        String.valueOf(m_detectedPrinters.length));
                    
                    // Simulation keeps navigation off.
                    getWizardService().setNextButtonEnable(!GlobalState.getInstance().isSimulation());
                    // With one printer, WIFI with wifi_color "grey" or "green_alert" leads to
                    // SiteListPage, and every other case leads to PrinterQueueSettings.
                    if (m_detectedPrinters.length == 1)
                    {
                        
                        if (contype.equals("WIFI"))
                        {
                            String wifi_color = (String)getWizardService().get("wifi_color");
                        
                            if (wifi_color.equals("grey")) {
                                m_nextPageIDENTIFIER =
                                    SiteListPage.IDENTIFIER;
                            } else if (wifi_color.equals("green_alert")) {
                                m_nextPageIDENTIFIER =
                                    SiteListPage.IDENTIFIER;
                            }
                            else if (wifi_color.equals("green"))
                            {
                                m_nextPageIDENTIFIER =
                                    PrinterQueueSettings.IDENTIFIER;
                                
                            } else
                                m_nextPageIDENTIFIER =  //fail-safe
                                    PrinterQueueSettings.IDENTIFIER;
                            
                        }
                        else
                            m_nextPageIDENTIFIER =
                                PrinterQueueSettings.IDENTIFIER;
                        
                        // The single detected model name is stored both as the selected printer
                        // name and as the friendly model name.
                        getWizardService().
                            set ("usbprinterselectedname",
                            m_detectedPrinters[0]);
                        getWizardService().set
                            ("selectedfriendlymodelname",  
                            m_detectedPrinters[0]);
                        
                        if ( m_detectedPrinters[0] != null && 
                            !m_detectedPrinters[0].isEmpty()) {
                            
                            // The port is looked up from the model name and stored only when it is
                            // non-empty, so an earlier usbendpoint value stays in place otherwise.
                            String endPoint = // port name
                                LSDevice.getUSBPortFromModelName(
                                m_detectedPrinters[0]);
                            
                            if (endPoint != null && !endPoint.isEmpty()) {
                                getWizardService().set("usbendpoint", endPoint);
                            }
                        }
                    }
                    
                    else // more than one printer attached
                    {
                        
                        // With several printers over WIFI, only "grey" leads to SiteListPage, and
                        // the selection keys are left unchanged.
                        if (contype.equals("WIFI"))
                        {
                            String wifi_color = (String)getWizardService().get("wifi_color");
                        
                            if (wifi_color.equals("grey")) 
                                m_nextPageIDENTIFIER =
                                    SiteListPage.IDENTIFIER;
                        
                            else if (wifi_color.equals("green_alert")) 
                                m_nextPageIDENTIFIER =
                                    PrinterQueueSettings.IDENTIFIER;
                        
                            else if (wifi_color.equals("green"))
                                m_nextPageIDENTIFIER =
                                    PrinterQueueSettings.IDENTIFIER;
                            
                            else
                                m_nextPageIDENTIFIER =
                                    PrinterQueueSettings.IDENTIFIER;
                        }
                        else
                        {
                            // With several printers and no WIFI, the user picks one on
                            // PrinterSelectionUsb, so the selection name and endpoint keys are
                            // reset to "".
                            m_nextPageIDENTIFIER =
                                PrinterSelectionUsb.IDENTIFIER;
                        
                            getWizardService().
                                set ("usbprinterselectedname", "");
                            getWizardService().set ("selectedfriendlymodelname", "");
                            getWizardService().set ("usbendpoint", "");
                        }
                    }
                } else {
                    // With no printer, m_nextPageIDENTIFIER keeps whatever an earlier pass chose.
                    getWizardService().set ("attached_count", "0");
                    getWizardService().setNextButtonEnable(false);
                    
                }
            }
        }
    }
    
    public ConnectUsbCable() {
        super (IDENTIFIER);
    }
    
    public void onNext() {
        
        // Stopping and joining first means no later pass can overwrite the wizard values after
        // connectionType is recorded; an interrupt while waiting is ignored.
        m_bRunWatchdog = false;
        try {
            m_watchdog.join();
        } catch (InterruptedException e) {
        }
        
        getWizardService().set("connectionType", "usb");
    }
    
    
    public void onBack() {
        
        m_bRunWatchdog = false;
        
        try {
            m_watchdog.join();
        } catch (InterruptedException e) {
        }
    }
    
    /**
     * A new watchdog thread starts on every activation, because onNext and onBack end the previous
     * one.
     */
    public void onWizardPageActivate() {
        
        if (bActivated == false) {
            bActivated = true;
            mainPanel = new ConnectUsbCablePanel (this);
            // Must follow the constructor, since it replaces the label texts that initComponents
            // set.
            mainPanel.myinitcomponents();
            add(mainPanel);
            if (GlobalState.getInstance().isSimulation()) {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            }
        }
        // Applied on every activation, including returns to the page where the first-time block is
        // skipped.
        if (GlobalState.getInstance().isSimulation()) {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);                
        }
        
        // The flag is raised before start so the loop's first check passes.
        m_bRunWatchdog = true;
        m_watchdog = new Thread (new PrinterAttachWatchdog());
        m_watchdog.start();
        
    }
    
    // Super Class Overrides
    
    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }       
    
    public Object getNextWizardPage() {
        // Returns the page the watchdog chose last, or PrinterSelectionUsb if no pass has found
        // printers.
        return m_nextPageIDENTIFIER;
    }
    
    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }
    
    /**
     * Reports false; the watchdog turns Next on through the wizard service once printers appear.
     */
    public boolean isNextButtonEnabled() {
        return false;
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
    
    public int getButtonFocus(){
        // Back gets the initial focus.
        return WizardPageAdapter.BACK_BUTTON;
    }
}
