/*
 * Steps through ten printer-utility pages in one wizard so they can be checked by eye.
 * initializeScreens switches GlobalState into simulation mode and fills two parallel arrays, one
 * of pages and one of their names. main then shows each page without modality for one second and
 * closes the wizard before showing the next. initializeScreens must run before showScreen, because
 * until then the page slots are null.
 */
package melderia.apps.printerutility;

import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import melderia.apps.ui.framework.Wizard;
import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.MatchWifiIndicator;

public class PrinterUtilityTest
{
	static Random rn = new Random();
	/**
	 * getRandomLang picks one of these five codes with equal chance.
	 */
	private static String[ ] m_languages = { "fr", "it", "de", "es", "en" };

	private static Wizard m_wizard = new Wizard("PrinterUtility Test");
	
	static WizardPageAdapter[] m_page = new WizardPageAdapter[10];
	
	/**
	 * Sized from m_page so that index i always holds the printed name of page i.
	 */
	static String[] m_pageName = new String[m_page.length];
	
	public PrinterUtilityTest()
	{
	}
	
    public static String getRandomLang()
    {
        return m_languages[rn.nextInt( m_languages.length )];
    }
	
	/**
	 * Valid for iScreen from 0 to 9; it also re-enables Next on every call, so each page opens
	 * with that button active.
	 */
	public static void showScreen(int iScreen)
	{
		m_wizard.setCurrentWizardPage(m_page[iScreen].getWizardPageIdentifier());
		System.out.println(m_pageName[iScreen]);
		m_wizard.setNextButtonEnable(true);
		m_wizard.showModal(false);
	}
	
    public static void closeScreen()
    {
        m_wizard.close();
    }
    
	public static int getPages()
	{
		return m_page.length;
	}

	public static void delay(int seconds)
	{
		try
		{
			// The argument is converted from seconds to milliseconds, so delay(1) sleeps 1000 ms.
			Thread.sleep(seconds*1000);
		}
		catch(InterruptedException ex)
		{
			Logger.getLogger(PrinterUtilityTest.class.getName()).log(Level.SEVERE, null, ex);
		}
	}

	public static void initializeScreens()
	{
		// Set before the pages are created; ProductRegistration, for example, checks this flag on
		// activation and disables its Back and Next buttons.
		GlobalState.getInstance().setSimulation(true);
		
		m_page[0] = new SelectConnectionType();
		m_pageName[0] = "SelectConnectionType";
		
		m_page[1] = new MatchWifiIndicator();
		m_pageName[1] = "MatchWifiIndicator";

		m_page[2] = new ConnectUsbCable();
		m_pageName[2] = "ConnectUsbCable";
		
		m_page[3] = new ConnectEthernetCable();
		m_pageName[3] = "ConnectEthernetCable";
	
		m_page[4] = new PrinterSelectionUsb();
		m_pageName[4] = "PrinterSelectionUsb";

		m_page[5] = new PrinterSelectionNetwork();
		m_pageName[5] = "PrinterSelectionNetwork";
		
		m_page[6] = new PrinterSelectionAll();
		m_pageName[6] = "PrinterSelectionAll";
		
		m_page[7] = new PrinterQueueSettings();
		m_pageName[7] = "PrinterQueueSettings";
		
		m_page[8] = new ProductRegistration();
		m_pageName[8] = "ProductRegistration";
		
		m_page[9] = new Congratulations();
		m_pageName[9] = "Congratulations";
		
		
		// Pages are added in array order, which matches the index order that main walks through.
		for( int i=0; i< m_page.length; i++ )
			m_wizard.addWizardPage(m_page[i]);		
	}
	
    public static void main(String[] args)
    {
		initializeScreens( );
		
		for( int i=0; i<getPages(); i++ )
		{
			PrinterUtilityTest.showScreen(i);
			PrinterUtilityTest.delay(1);
			PrinterUtilityTest.closeScreen();
		}
		System.exit(0);
    }
	
	
}
