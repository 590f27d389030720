/*
 * Launches a reduced add-queue wizard. A single argument of "addqueue" or "deletequeue" takes the
 * matching wizard from PrinterUtilityFactory, shows it and exits. Any other arguments fall through
 * to a locally built two-page wizard.
 */
package melderia.apps.printerutility;

import javax.swing.UnsupportedLookAndFeelException;

import melderia.apps.ui.framework.Wizard;

public class PrinterUtilitySA
{
	public PrinterUtilitySA()
	{
	}
	
	public void launch(String szTitleBar)
	{
	}

        
	public static void main(String args[]) throws UnsupportedLookAndFeelException
	{
		if (args.length == 1)
		{                    
			if (args[0].equals("addqueue"))
			{
				Wizard w = PrinterUtilityFactory.getWizardInstance(PrinterUtilityFactory.AddQueueWizard);
				w.show();

				System.exit(0);
			}
			else if (args[0].equals("deletequeue"))
			{
				Wizard w = PrinterUtilityFactory.getWizardInstance(PrinterUtilityFactory.RemoveQueueWizard);
				w.show();

				System.exit(0);
			}	
		}

		// Unlike the factory's add-queue path, this one neither resets GlobalState.m_useIP nor
		// clears PrinterQueueSettings.m_isPrinterUtility before building the pages.
		Wizard wizard = new Wizard("Acme Imaging Co.");
		PrinterSelectionAll allPage = new PrinterSelectionAll();
		PrinterQueueSettings queueSettingsPage = new PrinterQueueSettings();

		wizard.addWizardPage(allPage);
		wizard.addWizardPage(queueSettingsPage);
		wizard.setCurrentWizardPage(allPage.getWizardPageIdentifier());
		// The "addqueue" flag is stored as "false" in the wizard service that the selection page
		// shares with the wizard.
		allPage.getWizardService().set("addqueue", "false");
		wizard.show();

		System.exit(0);
	}

}
