package melderia.apps.printersetup;

import melderia.apps.ui.framework.IWizardView;
import melderia.apps.unix.wsu.WsuFactory;

/**
 * @brief Launch Wireless setup utility
 *
 */
public class WSULauncher {

	public WSULauncher() {
	}
	
	/**
	 * Shows the wireless setup wizard with its add-queue option hidden, then closes it. Any
	 * exception is printed and swallowed, so the caller continues normally.
	 */
	public static void launchWSU() {
		IWizardView wizard;
		
		try {
			WsuFactory wsu = new WsuFactory();		    	
			wizard = wsu.getWizard();
			
			// hide the add queue option in the wizard
			wizard.getModel().getCurrentWizardPage().getWizardService().set("showAddQueueOption", "false");
			
			wizard.show();
			wizard.close();
			wizard = null;
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}

}
