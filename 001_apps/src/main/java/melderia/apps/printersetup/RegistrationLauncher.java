/*
 * Opens a printer's registration page: the queue name gives the model name, the model name selects
 * the product config, and that config's registration URL is opened in the default browser through
 * PrinterWeb.
 */
package melderia.apps.printersetup;

import melderia.apps.core.device.util.PrinterWeb;
import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.LSDevice;

/**
 * @brief Launch Printer registration tool.
 *
 */
public class RegistrationLauncher {

	public RegistrationLauncher() {
	}
	
	public static void launchRegistration(String queueName) {
        String model = LSDevice.getModelName(queueName);
        ProductConfig pc = ReleaseConfig.getProductConfig(model);

        String targetURL = pc.getRegistrationURL();
    	
    	// open it in default browser
    	PrinterWeb pw = new PrinterWeb("dummy", false);
    	pw.openInDefaultBrowser(targetURL);
	}

}
