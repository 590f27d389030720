/*
 * Holds the current list of print queues and the index of the selected one, and reports each
 * change to registered observers as an EventType value. Refreshing, adding and removing queues all
 * end in updateList, which rebuilds the list on a new background thread and then notifies
 * observers, so observers are called off the Swing event thread. A rebuild always sends
 * PRE_LIST_UPDATE and then LIST_UPDATED, followed by QUEUE_ADDED or QUEUE_REMOVED when the rebuild
 * was started by an add or a remove. Index lookups and getCurrentQueue read whichever list was
 * assigned last.
 */
package melderia.apps.printersetup;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import melderia.apps.core.device.printer.PortType;
import melderia.apps.core.device.util.PrintQueue;
import melderia.apps.core.device.util.PrintQueueList;
import melderia.apps.printerutility.AddQueueFactory;
import melderia.apps.printerutility.toolsProxy;
import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.cups.Cups;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.ui.framework.IWizardView;
import melderia.apps.ui.framework.MessageBox;

import org.jdesktop.application.ResourceMap;

public class PrintQueueManager extends Observable {
    /**
     * Values passed as the argument to notifyObservers; observers compare against them to tell
     * which step just happened.
     */
    public static enum EventType {
       PRE_LIST_UPDATE,
       LIST_UPDATED, 
       PRE_QUEUE_ADD,
       QUEUE_ADDED,
       PRE_QUEUE_REMOVE,
       QUEUE_REMOVED,
       QUEUE_SELECTED
    };
    
    /**
     * Chooses which follow-up event updateList sends after LIST_UPDATED; QUEUE_REFRESH sends none.
     */
    public static enum QueueUpdateType {
        QUEUE_REFRESH,
        QUEUE_ADD,
        QUEUE_REMOVE
     };
    
    /**
     * Attribute key given to PrintQueueList together with the friendly names of the configured
     * products when the list is built.
     */
    private static String PPD_KEY_ATTR = "ModelName";
    private Logger mLogger = PrinterSetupApplication.getLogger();
    /**
     * The update thread replaces this reference as a whole rather than changing the list in place;
     * volatile so other threads see the new reference.
     */
    private volatile List<PrintQueue> mQueueList = new ArrayList<PrintQueue>();
    /**
     * Index into mQueueList of the selected queue; stays -1 until setCurrentIndex gets a
     * non-negative value, and is not adjusted when the list is rebuilt.
     */
    private int mSelectedIndex = -1;
    private int mIndexNewQueue = -1;
    /**
     * Name reported by the add-queue wizard; the update thread reads it to find the new queue in
     * the rebuilt list.
     */
    private String mNewQueueName = "";
    
    public PrintQueueManager() {}

    public void setCurrentIndex(int index) {
    	// Negative indexes are ignored without any notification; there is no upper bound check
    	// here.
    	if (index > -1) {
	        this.mSelectedIndex = index;
	        
	        mLogger.info("Current index: " + index);	
	        
	        // setChanged must come before each notifyObservers call, or Observable skips the
	        // notification.
	        setChanged();
	        notifyObservers(EventType.QUEUE_SELECTED);
    	}
    }
    
    public int getCurrentIndex() {
        return mSelectedIndex;
    }
    
    /**
     * 
     * @return the index of the queue created by the wizard. -1 means no queue was created
     */
    public int getIndexNewQueue() {
        return mIndexNewQueue;
    }
    
    /**
     * Expects a selection: while mSelectedIndex is -1, or past the end of a rebuilt list, List.get
     * throws IndexOutOfBoundsException.
     */
    public PrintQueue getCurrentQueue() {
        return mQueueList.get(mSelectedIndex);
    }
    
    /**
     * Returns -1 for a queue whose port is not NETWORK; for a network queue it looks up the model
     * name by queue name and returns that product config's shortcut support value.
     */
    public int getCurrentShortcutsSupport() {
        int ret = -1;
        
        if (getCurrentQueue().getPortType().equals(PortType.NETWORK)) {
        	String modelName = LSDevice.getModelName(getCurrentQueue().getQueueName());
        	ProductConfig pc = ReleaseConfig.getProductConfig(modelName);
        	ret = pc.getShortcutsSupport();
        }
        
        mLogger.info("Shortcuts support? " + ret);	
        
        return ret;
    }
    
    public void refreshList() {
    	updateList(QueueUpdateType.QUEUE_REFRESH);
    }   
    
    /**
     * Selects the CUPS default destination only when a queue with exactly that name is in the
     * current list; otherwise the selection stays as it was and no event is sent.
     */
    public void selectDefaultDestination() {
    	String defDest = Cups.getDefaultDestination();
    	
       	mLogger.info("Default destination: '" + defDest + "'");
       	
       	int defIndex = getIndex(defDest);
       	
       	if (defIndex != -1) {
       		this.setCurrentIndex(defIndex);
       	}
    }
    
    public void updateList(final QueueUpdateType updateType) {
    	final PrinterSetupView view = PrinterSetupApplication.getApplication().getMainView();
    	ResourceMap res = PrinterSetupApplication.getApplication().getResourceMap();
    	
    	view.setStatusMessage(res.getString("Updating_List"));
    	
        // The list is rebuilt on a separate thread, so this method returns before the update ends
        // and every notification below reaches observers on that thread.
        Thread t = new Thread() {
           public void run() {
        	   // tell observers the list update is starting
        	   setChanged();
        	   notifyObservers(PrintQueueManager.EventType.PRE_LIST_UPDATE);
        	   
        	   // Collects the friendly name of every configured product as filter values for the
        	   // attached-printer query.
        	   List<String> filterValues = new ArrayList<String>();
        	   List<ProductConfig> prodCfglist = ReleaseConfig.getProducts();
        	   
        	   for (ProductConfig productConfig : prodCfglist) {
				filterValues.add(productConfig.getFriendlyName());
			}
        	   
        	   PrintQueueList qlist = new PrintQueueList();
        	   qlist.setAttachedPrinters(PPD_KEY_ATTR, filterValues);
        	   
               // The new list goes in with one assignment; mSelectedIndex is left as it was.
               mQueueList = qlist.get();
              
               mLogger.info("Queue list: " + mQueueList);
               
               // update the GUI
               view.setStatusMessage("");
               
               setChanged();
        	   notifyObservers(PrintQueueManager.EventType.LIST_UPDATED);
        	   
        	   // Example: after the wizard reports "Q2" and the rebuilt list is [Q1, Q2],
        	   // mIndexNewQueue becomes 1 and QUEUE_ADDED follows LIST_UPDATED; if Q2 is not in
        	   // the list, the index becomes -1 and QUEUE_ADDED is still sent.
        	   switch (updateType) {
               case QUEUE_ADD:      	   	   
            	   // did we insert the queue?
                   // redisplay and select the new entry
                   if (mNewQueueName != null && ! mNewQueueName.isEmpty()) {
                	   mIndexNewQueue = getIndex(mNewQueueName);
                	   setChanged();
                	   notifyObservers(EventType.QUEUE_ADDED);
                   }
            	   break;
               case QUEUE_REMOVE:
            	   setChanged();
            	   notifyObservers(EventType.QUEUE_REMOVED);
                   break;
               case QUEUE_REFRESH:
               default:
            	   // done above since no action needs to be done afterwards
               }
              
           }
        };
        t.start();
    }
    
    /**
     * Returns a new list of queue names in the order of mQueueList, so positions match the indexes
     * used by setCurrentIndex.
     */
    public List<String> getList() {
        List<String> ret = new ArrayList<String>();
        
        for (PrintQueue q : mQueueList) {
            ret.add(q.getQueueName());
        }
         
        return ret;
    }
    
    /**
     * Returns the list reference itself, not a copy; a later update assigns a new list to the
     * field and leaves this one as it was.
     */
    public List<PrintQueue> getObjectList() {
    	return mQueueList;
    }
    
    public void createPrintQueue() {
    	// PRE_QUEUE_ADD is sent even when the wizard ends without creating a queue.
    	setChanged();
 	    notifyObservers(EventType.PRE_QUEUE_ADD);
 	    
    	IWizardView wizard = AddQueueFactory.getWizardInstance();
    	
    	// we are adding a queue from the PSU - these values are not determined by the wizard, must be set explicitly
    	// let WSU know we are adding a queue from the PSU
        wizard.getModel().getCurrentWizardPage().getWizardService().set("ispostinstall", "true");
        wizard.getModel().getCurrentWizardPage().getWizardService().set("usbconnectpriorpage", "PSU");
        wizard.getModel().getCurrentWizardPage().getWizardService().set("ISCONFIGURED", "true");
        
        wizard.show();
        
        // The wizard reports the created queue under "addedqueue"; a null or empty value leaves
        // the list untouched and no QUEUE_ADDED event is sent.
        mNewQueueName = (String) wizard.getModel().getCurrentWizardPage().getWizardService().get("addedqueue");
        
        mLogger.info("Queue created: '" + mNewQueueName + "'");	
       
        if (mNewQueueName != null && ! mNewQueueName.isEmpty()) {            
            updateList(QueueUpdateType.QUEUE_ADD);
        }
    }
    
    public void removeQueue(String queueName) {
    	// confirmation message in case we pushed the button by mistake
    	ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
    	String message = bundle.getString("Are_you_sure_delete_print_queue");
    	
    	String choice = MessageBox.showModal(null, " ", " ", message, MessageBox.OK_CANCEL, MessageBox.QUESTION);
		
    	// Only the exact "OK" result goes on; any other choice returns with no event and no
    	// deletion.
    	if (choice.equals("OK")) {
    		setChanged();
	    	notifyObservers(EventType.PRE_QUEUE_REMOVE);
	    	    	
	        // The deletion is requested before the rebuild starts, so the refreshed list is read
	        // after it; PRE_QUEUE_REMOVE comes before both.
	        toolsProxy.lpAdmin_deleteQueue(queueName);
	        
	        updateList(QueueUpdateType.QUEUE_REMOVE);
    	}
    }    
    
    /**
     * Linear search that returns the first position whose queue name equals queueName, or -1 when
     * the list is empty or has no match; for example [A, B, C] with "B" gives 1.
     */
    private int getIndex(String queueName){
    	int ret = -1;
    	
        if (mQueueList.size() > 0) {  
        	int j;
        	
            for (j = 0; j < mQueueList.size(); j++) {
                if (mQueueList.get(j).getQueueName().equals(queueName)) {
                    ret = j;
                    break;
                }
            }
        }
        
        return ret;
    }
   
}
