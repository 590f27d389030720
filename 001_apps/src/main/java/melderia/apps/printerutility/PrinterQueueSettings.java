/*
 * Shows a wizard page where the user names a printer queue, adds an optional description and, when
 * GlobalState.m_useIP is set, an IP address, then creates the queue on Finish. onNext and onFinish
 * read the panel, filter the name through myvalidate, escape the description and store both in the
 * wizard service under "queuename" and "queuedesc". onFinish also reads the connection type and
 * printer chosen on earlier pages to build a device URI. The URI goes to Foomatic when no PPD file
 * is found, otherwise or on failure to toolsProxy.Cups_createQueue. The panel is built on first
 * activation, so the handlers that use mainPanel expect activation to have happened first.
 */
package melderia.apps.printerutility;

import java.util.ResourceBundle;
import java.util.UUID;
import java.util.logging.Logger;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.cups.Cups;
import melderia.apps.tools.foomatic.Foomatic;
import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.ui.framework.MessageBox;
import melderia.apps.ui.framework.WizardPageAdapter;

public class PrinterQueueSettings extends WizardPageAdapter {
    
    /**
     * Stays null until the first onWizardPageActivate; only isNextButtonEnabled checks for null.
     */
    private PrinterQueueSettingsPanel mainPanel;
    /**
     * Set on the first activation so the panel and its bundle texts are created only once.
     */
    private boolean bActivated = false;
    private ProcessRunner pr = new ProcessRunner();
    /**
     * Starts false, so onWizardPageValidate refuses the page until onNext stores a non-empty
     * filtered name or onFinish runs to its end; nothing sets it back to false.
     */
    private boolean bContinue = false;
    /**
     * The random UUID suffix makes the identifier unique per class load; other pages route here
     * through this field, not through a literal.
     */
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.PrinterQueueSettings:" + UUID.randomUUID().toString();
    public String m_password;
    /**
     * Read only on the first activation, to choose between the "we_will_now2" and "we_will_now"
     * bundle texts.
     */
    public static boolean m_isPrinterUtility = true;
    private static Logger mLogger = LogFactory.setDefaultAndGet(PrinterQueueSettings.class.getSimpleName());
        
    public PrinterQueueSettings() {
        super(IDENTIFIER);
    }
    
    @Override
    public boolean onWizardPageValidate() {
        // Until a name has been accepted, the page is invalid whatever the field holds.
        if (!this.bContinue) {return false;}
        boolean ret = false;
        if (!(this.mainPanel.getQueueName().isEmpty())) {
            ret = true;
        }
        else {
            ret = false;
        }
               
        return ret;
    }
    
    @Override
    public void onNext(){
        // The name and the description are treated differently: the name is reduced to a safe
        // character set, while the description only has its backslashes, quotes and backticks
        // escaped.
        String QueueName = this.myvalidate(this.mainPanel.getQueueName());
        String QueueDesc = this.escapeString(this.mainPanel.getQueueDescription());

        if (QueueName != null) {
            // Nothing is left to trim because myvalidate already trims; the empty check still
            // clears the field when filtering removed everything.
            String str = QueueName.trim();
            if (str != null && !str.isEmpty()) {
                this.getWizardService().set("queuename", str);
                bContinue = true;
            }
            else {
                mainPanel.clearQueueName();
            }
        }
        else {
             mainPanel.clearQueueName();
        }
        if (QueueDesc != null) {
            this.getWizardService().set("queuedesc", QueueDesc);
        } 
        
        // Copies the typed address into GlobalState so that onFinish can build the network URI
        // from it.
        if (GlobalState.getInstance().m_useIP == true)
        {
            GlobalState.getInstance().m_ipaddr = this.mainPanel.getIPaddress();
        }    
    }
    
    // Prefixes backslashes, double quotes and backticks with a backslash.
    private String escapeString(String str) {
        char[] charToEscape= {'\\','"','`'};
        String ret = str;
        if (ret != null) {
            for (char c : charToEscape) {
                if (str.indexOf(c) != -1) {
                    // The regex escapes c so a backslash matches literally, and the replacement
                    // yields a backslash followed by c. Backslash comes first in the array so the
                    // backslashes added before quotes are not doubled; for example, a"b becomes
                    // a\"b.
                    ret = ret.replaceAll("\\"+c,"\\\\\\"+c);
                }
            }
        }
        return ret;
    }
    
    /**
     * Keeps ASCII letters, digits and underscores, turns spaces into underscores, drops every
     * other character, and stops after 30 kept characters. For example, "My Printer!" becomes
     * "My_Printer". Returns null for null input or when no character is kept.
     */
    public String myvalidate(String queuestring)
    {
        if (queuestring == null) {return null;}
        
        String list = queuestring;
        int len = list.length();
        char [] newlist = new char[len];
        int j=0;
        for(int i=0;i<list.length();i++)
        { 
            char ch = list.charAt(i); 
            if( ((ch>='a')&&(ch<='z')) || ((ch>='A') && (ch<='Z')) || ((ch>='0') && (ch<='9')) ||(ch == '_') )
            {
                newlist[j] = ch;
                j++;
            }
            else if (ch == ' ')
            {
                newlist[j] = '_';
                j++;
            }
            // Caps the result at 30 characters; the loop ends as soon as the 30th kept character
            // is written.
            if (j == 30)
            {
                break;
            }
        }
        // An input made only of dropped characters, such as "!!!", yields null rather than "".
        if (j == 0) {return null;}
        
        // The array is sized to the input, so unused slots hold '\0'. trim() removes these
        // trailing NULs: "My Printer!" fills 10 of 11 slots, and the last slot is dropped.
        return new String(newlist).trim();

    }
    @Override
    public void onBack() {
        // Clears the description, the IP and both stored values, but leaves the queue-name text
        // field as it is.
        mainPanel.clearDescription();
        mainPanel.clearipaddr();
        this.getWizardService().set("queuedesc", "");
        this.getWizardService().set("queuename", "");
    }
    
    @Override
    public void onWizardPageActivate() {
        // The panel is built only on the first activation. Later activations reuse it and only
        // call proposeQueueName.
        if (!bActivated) {
            bActivated = true;
            mainPanel = new PrinterQueueSettingsPanel(this);
            if (m_isPrinterUtility) {
                // Both branches use "Printer_queue_name2"; only the intro text key differs.
                mainPanel.m_we_will_now = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("we_will_now2");
                mainPanel.m_print_queue_name = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Printer_queue_name2");
            }
            else {
                mainPanel.m_we_will_now = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("we_will_now");
                mainPanel.m_print_queue_name = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Printer_queue_name2");
            }
            this.add(mainPanel);
            mainPanel.configureComponents();
            // Simulation mode disables both navigation buttons, and the block below repeats this
            // on every later activation.
            if (GlobalState.getInstance().isSimulation() ) {
                this.getWizardService().setBackButtonEnable(false);
                this.getWizardService().setNextButtonEnable(false);   
            }            
        }
        else {
            // On later activations the existing panel is kept and a new name is proposed.
            this.mainPanel.proposeQueueName();
        }
        
        if (GlobalState.getInstance().isSimulation() ) {
            this.getWizardService().setBackButtonEnable(false);
            this.getWizardService().setNextButtonEnable(false);   
        }  
        
        
        // Shows or hides the IP fields on each activation, so a change to m_useIP made on another
        // page takes effect here.
        if (GlobalState.getInstance().m_useIP == true)
        {
            this.mainPanel.showIPfields(true);
            
        }
        else
        {
            this.mainPanel.showIPfields(false);
        }
    
    }
    
    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }
    
    @Override
    public Object getNextWizardPage() {
        // A null next page makes this the last page, both in the maintenance flow ("formaintgui")
        // and when "addqueue" is "true". Otherwise the wizard continues to ProductRegistration.
        String conType = (String)this.getWizardService().get("contype");
        String addQueue = (String) this.getWizardService().get("addqueue");
        if (conType.equals("formaintgui")) {
            return null;
        }
        if (addQueue.equals("true")) {return null;}
        return ProductRegistration.IDENTIFIER;
        
    } 
  
    @Override
    public void onFinish() {
        
        // The IP is captured before anything else, because the network branches below build the
        // URI from GlobalState.m_ipaddr.
        if (GlobalState.getInstance().m_useIP == true)
        {
            GlobalState.getInstance().m_ipaddr = this.mainPanel.getIPaddress();
        }
        
        String QueueName = this.myvalidate(this.mainPanel.getQueueName());
        String QueueDesc = this.escapeString(this.mainPanel.getQueueDescription());
        String conType = (String)this.getWizardService().get("contype");
        String addQueue = (String) this.getWizardService().get("addqueue");
        String ConnectionType = (String) this.getWizardService().get("allprinterselectedcontype");
        String friendlyName = null;
        String uri = null;
        // If the name filters to nothing, the field is cleared and Finish returns without creating
        // a queue and without setting bContinue.
        if (QueueName != null) {
            String str = QueueName.trim();
            if (str != null && !str.isEmpty()) {
                System.out.println(str);
                this.getWizardService().set("queuename", str);
            }
            else {
                mainPanel.clearQueueName();
                return;
            }
        }
        else {
            mainPanel.clearQueueName();
            return;
        }
        // The escaped description is stored only when it is not blank. A blank field leaves any
        // earlier "queuedesc" in place, and that value is read back just below.
        if (QueueDesc != null) {
            String strDesc = QueueDesc.trim();
            if (strDesc != null && !strDesc.isEmpty()) {
                this.getWizardService().set("queuedesc", QueueDesc);
            }
        } 
        
        String queuename = (String) this.getWizardService().get("queuename");
        String description = (String) this.getWizardService().get("queuedesc");

        // A missing description becomes "".
        if (description == null) {description = "";}
        
        String trueFriendlyName = "";
        
        // The "addqueue" flow takes the printer from the USB or network selection pages; any other
        // contype leaves uri null and creates no queue.
        if (addQueue.equals("true")) {
            if (conType.equals("USB")) {
                friendlyName = (String) this.getWizardService().get("usbprinterselectedname");
                uri = LSDevice.getURI(friendlyName);
            }
            else 
            if (conType.equals("ETHERNET") || conType.equals("WIFI")) {
            
                friendlyName = (String) this.getWizardService().get("ethernetprinterselectedname");
                String szMac = (String) this.getWizardService().get("ethernetprinterselectedaddress");
                ProductConfig prodConfig = ReleaseConfig.getProductConfig(friendlyName);
                int isISD = prodConfig.getPrinterType();
                String netbackend="socket";
                if (isISD == 1)
                {
                    netbackend=ReleaseConfig.getnetbackend();
                    if(GlobalState.getInstance().m_useIP == true)
                    {
                        uri=netbackend + "://" + GlobalState.getInstance().m_ipaddr  ;
                    }
                    else
                    {
                        uri=netbackend + "://" + szMac  ;                        

                    }
                }
                else
                {
                    int port = prodConfig.getNetworkPort();
                    if(GlobalState.getInstance().m_useIP == true)
                    {
                        uri=netbackend + "://" +  GlobalState.getInstance().m_ipaddr + ":" + port ;
                    }
                    else
                    {
                        uri=netbackend + "://" + szMac + ":" + port ;
                    }
                }
            }
            trueFriendlyName = friendlyName;
        }
        else {
            // In the all-printers flow, the connection type comes from the selection page's table
            // column or is set to "network" in IP mode; other values leave uri null.
            if (ConnectionType.equals("usb")) {
                friendlyName = (String)this.getWizardService().get("allprinterselectedname");
                // Strips a parenthesised suffix: "Model X (USB1)" gives the model name "Model X",
                // which is then used for the URI lookup and for the PPD search.
                String[] result = friendlyName.split("\\(");
                trueFriendlyName = result[0].trim();
                
                uri = LSDevice.getURI(trueFriendlyName);
                
                // Returns without a message box and without setting bContinue when no device URI
                // is found.
                if (uri == null) {
                     System.out.println("cannot find URI");
                     return;
                }
                 
            }
            else if (ConnectionType.equals("network")) {
                String szMac = "";
                friendlyName = (String)this.getWizardService().get("allprinterselectedname");
                // In IP mode the list entry is the bare model name. Otherwise the entry has the
                // form "Model (address)", and the address part becomes szMac with its ")" removed.
                if(GlobalState.getInstance().m_useIP == true)
                {
                    trueFriendlyName =friendlyName;
                }
                else
                {
                    String[] result = friendlyName.split("\\(");
                    trueFriendlyName = result[0].trim();
                    szMac = result[1].trim().replace(")", "");
                }

     
                String netbackend=ReleaseConfig.getnetbackend();

                if(GlobalState.getInstance().m_useIP == true)
                {
                    uri=netbackend + "://" + GlobalState.getInstance().m_ipaddr ;
                    System.out.println("QUERYVALUE = " + uri);
                }
                else
                {
                    uri=netbackend + "://" + szMac ;
                }
            }
        }
        
        if (uri != null)
        {
            boolean isQueueCreated = false;
            // Foomatic is tried only when no PPD file is found and Foomatic can configure; if it
            // fails or is not tried, toolsProxy.Cups_createQueue is used.
            String ppd = Cups.findPPDFile(trueFriendlyName,false);
            if ((ppd.isEmpty()) && Foomatic.canConfigure()) {
                isQueueCreated = Foomatic.createCUPSQueue(trueFriendlyName, queuename, uri, description,true);
            }
            if(!isQueueCreated)
                isQueueCreated = toolsProxy.Cups_createQueue(trueFriendlyName, queuename, uri, description);            
            // Without a queue the user is told, and the page stays for another Finish.
            if (!isQueueCreated) {
                MessageBox.showModal(mainPanel, " ", " ", ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle").getString("Queue_not_created"), 0, 0);
                return;
            }
        // "addedqueue" is set only after a queue was actually created.
        this.getWizardService().set("addedqueue", queuename);                
        }
        
        // The description also goes through the name filter here, so the stored "queuedesc"
        // becomes, for example, "Office_2nd_floor" for "Office, 2nd floor".
        String xQueueName = this.myvalidate(this.mainPanel.getQueueName());
        String xQueueDesc = this.myvalidate(this.mainPanel.getQueueDescription());
        
        if (xQueueName != null) {
            
            this.getWizardService().set("queuename", xQueueName);
            bContinue = true;
        }
        if (xQueueDesc != null) {
            this.getWizardService().set("queuedesc", xQueueDesc);
        }
        
        // Also reached when uri stayed null, so the page becomes valid even when no queue was
        // attempted.
        bContinue = true;
    }
    
    @Override
    public Object getBackWizardPage() {
        String conType = (String)this.getWizardService().get("contype");
        String szAttachedCount = (String) this.getWizardService().get("attached_count");
        int iAttachedCount = 0;
        
        // A missing or empty "attached_count" counts as zero, which routes back to
        // SelectConnectionType. Exactly one attached printer does the same, and only more than one
        // goes to PrinterSelectionUsb.
        if (szAttachedCount != null && !szAttachedCount.isEmpty()) {
            iAttachedCount = Integer.valueOf(szAttachedCount);
        }
        
        if (conType.equals("USB")) {
            if (iAttachedCount == 1) {
                return SelectConnectionType.IDENTIFIER;
            }
            else if (iAttachedCount > 1) {
                return PrinterSelectionUsb.IDENTIFIER;
            }
            else {
                return SelectConnectionType.IDENTIFIER;
            }
        }
        else if (conType.equals("ETHERNET")) {
            return PrinterSelectionNetwork.IDENTIFIER;
        }
        
        else if (conType.equals("WIFI")) {
            return PrinterSelectionNetwork.IDENTIFIER;
        }
        else if (conType.equals("formaintgui")) {
            return PrinterSelectionAll.IDENTIFIER;
        }
        else {
            return SelectConnectionType.IDENTIFIER;
        }
    }
    
    @Override
    public  boolean isNextButtonEnabled(){
        // In IP mode, Next requires a non-empty raw name and a valid address. The raw name is
        // checked, so "!!!" passes here even though onFinish later rejects it.
        if(GlobalState.getInstance().m_useIP == true)
        {
            if( this.mainPanel != null) {
                String queuename = this.mainPanel.getQueueName();
                if ((queuename != null) && (!queuename.isEmpty()) && (this.mainPanel.isvalidIPaddress()))
                    return true;
                else 
                    return false;
                }
            else {return false;}
        }
        return true;
    }
    
    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }
    
    @Override
    public  boolean isHelpButtonVisible(){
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
    
    @Override
    public int getButtonFocus() {
        // Initial focus goes to Back rather than Next.
        return WizardPageAdapter.BACK_BUTTON;
    }
}
