/*
 * Opens the shortcut setup for a print queue through a PrinterWeb built from the queue's name; as
 * an Observable it lets views such as the tabs panel register as observers.
 */
package melderia.apps.printersetup;

import java.util.Observable;
import java.util.logging.Logger;

import melderia.apps.core.device.util.PrintQueue;
import melderia.apps.core.device.util.PrinterWeb;

public class ShorcutsManager extends Observable {
	public static enum EventType {
	       PRE_SETUP,
	       POST_SETUP
	    };
	
    private Logger mLogger = PrinterSetupApplication.getLogger();
    
	public ShorcutsManager() {}
	
	public void setupShortcuts(PrintQueue printQueue, String url) {
    	PrinterWeb pw = new PrinterWeb(printQueue.getQueueName(), true);
    	pw.openShortCuts();
	}
}
