package melderia.apps.printerutility;

import java.util.ResourceBundle;

import melderia.apps.ui.framework.Wizard;

/**
 * This class serves as a factory for certain PrinterUtility wizards--shorter versions of the
 * default wizard that serve a more specific purpose.
 *
 */
public class PrinterUtilityFactory
{
	/**
	 * Add Queue Wizard
	 * Definition: Wizard used to Add selected Queue.
	 */
	public static final int AddQueueWizard 		= 1;
	
	/**
	 * Remove Queue Wizard
	 * Definition: identifier of the remove queue wizard.
	 */
	public static final int RemoveQueueWizard	= 2;

	/**
	 * The class has only static members; this constructor is never needed to use it.
	 */
	public PrinterUtilityFactory()
	{
	}

	/**
	 * Returns one of the specific PrinterUtility wizards based on the enumerated identifier
	 * passed in.
	 * @param ident enumerated identifier for the wizard desired.
	 * @return Wizard instance of the requested wizard.
	 */
	public static Wizard getWizardInstance(int ident)
	{
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");

		Wizard wizard = new Wizard(bundle.getString("Linux_Printer_Utility"));
		// GlobalState is a single shared instance, so this flag is reset on every call instead of
		// keeping a value left by an earlier wizard.
		GlobalState.getInstance().m_useIP = false;
		// Only AddQueueWizard adds pages. Any other value, including RemoveQueueWizard, returns
		// the titled wizard with no pages.
		if(ident == AddQueueWizard)
		{
			PrinterSelectionAll allPage = new PrinterSelectionAll();
			// This static flag is set before the page is built and stays false for every later
			// PrinterQueueSettings in this JVM.
			PrinterQueueSettings.m_isPrinterUtility = false;
			PrinterQueueSettings queueSettingsPage = new PrinterQueueSettings();

			wizard.addWizardPage(allPage);
			wizard.addWizardPage(queueSettingsPage);
			wizard.setCurrentWizardPage(allPage.getWizardPageIdentifier());
			allPage.getWizardService().set("addqueue", "false");
		}
		return wizard;
	}
}
