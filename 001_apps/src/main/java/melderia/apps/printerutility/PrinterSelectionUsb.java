package melderia.apps.printerutility;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.PrintersTableModel;
import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.MatchWifiIndicator;
import melderia.apps.unix.wsu.SiteListPage;

/**
 * USB printer selection page. Discovery runs on a separate thread through run, and the panel is
 * built on first activation.
 */
public class PrinterSelectionUsb extends WizardPageAdapter implements Runnable {
    
    private PrinterSelectionUsbPanel mainPanel;
    private boolean bActivated = false;
    /**
     * Single-column model holding the printer name.
     */
    private PrintersTableModel tModel = new 
                PrintersTableModel(new String[]{ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle")
                .getString("Printer_Name")});
    private int count; // backend discovery count
    
    
    // wizardpage method implementation
    public static String IDENTIFIER =
            "melderia.apps.ui.printerutility.PrinterSelectionUsb:"+UUID.randomUUID().toString();
    
  // search USB printers
  @Override
  public void run()
  {
    // Runs on the thread started by discoverPrinters; refresh returns the number of printers
    // found.
    count = tModel.refresh();
    
    getWizardService().setBackButtonEnable(true);
    
    // make the GUI changes on the event dispatch thread
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        tModel.updateTable();
        mainPanel.m_isRefreshing = false;
        mainPanel.m_busyIcon.stop();
        
        mainPanel.getRefreshButton().setEnabled(true); // re-enable "Refresh" button
 
        if (count > 0 && mainPanel.hasDeviceSelection()) // if one or more USB printers have been discovered and a printer selected
        {
          // enable Next button
          getWizardService().setNextButtonEnable(true); // re-enable Next button
        }

        getWizardService().setBackButtonEnable(true); // re-enable Back button

        mainPanel.getTable().requestFocus();
        
        //  focus on Table, set focus on first item
        //   - so keyboard navigation (by arrow keys) where the change in selection automatically triggers 
        //   - "enter" key is intended to mean this page is done.  so this means next page can be the activated page
        
        //  initial state of this page,  first item should be selected.  
        
        //Row have been displayed in table, so now we can select the first row
        int rowCount = mainPanel.getTable().getRowCount();
        // Once rows exist, row 0 is selected and Next is enabled even if nothing was selected
        // before. With no rows, Next keeps its earlier state.
        if (rowCount > 0)
        {
            mainPanel.getTable().changeSelection(0,0, false,false);                 // select the first row, make nextbutton enabled
            getWizardService().setNextButtonEnable(true);
            mainPanel.initialSelection();    //set wizardservice

        }
    
    //shift+tab from table to next button
    InputMap inputMap        = mainPanel.getTable().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    KeyStroke shiftTab       = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
    KeyStroke tab            = KeyStroke.getKeyStroke("TAB");
    
    final Action shiftTabAction    = new AbstractAction()
    {
        @Override
        public void actionPerformed(ActionEvent e) 
        {
            getWizardService().setButtonFocus(WizardPageAdapter.NEXT_BUTTON);
        }
    };
    
    final Action tabAction    = new AbstractAction()
    {
        @Override
        public void actionPerformed(ActionEvent e) 
        {
            mainPanel.getRefreshButton().requestFocusInWindow();
        }
    };
    
    mainPanel.getTable().getActionMap().put(inputMap.get(shiftTab), shiftTabAction);
    mainPanel.getTable().getActionMap().put(inputMap.get(tab), tabAction);
      }
    });
  }
  
  // re-discover USB printers
  public void discoverPrinters()
  {  
    // Raised before the thread starts so panel listeners ignore selection events during the
    // refresh; run clears it on the event thread once the table holds the new rows.
    mainPanel.m_isRefreshing = true;
    
    // disable the Back button
    getWizardService().setBackButtonEnable(false);   
    
    mainPanel.m_busyIcon.start();
     
    new Thread(this).start(); 
  }    
    
    public PrinterSelectionUsb()
    {
        super(IDENTIFIER);
        tModel.setContentType(PrintersTableModel.ContentType.Usb);
    }
    
    public void onNext()
      {
        String fName = (String)getWizardService().get("usbprinterselectedname");
        // When no endpoint is found, usbendpoint keeps whatever value it held before.
        String usbEndPointString = LSDevice.getUSBPortFromModelName(fName);
        
        if(usbEndPointString != null)
        {
            getWizardService().set("usbendpoint",usbEndPointString);
        }
        
        getWizardService().set("connectionType","usb");
      }
    
    public void onBack()
      {
        // clear row selection
        mainPanel.clearSelection();
        
        //  focus on Table, set focus on first item
        //   - so keyboard navigation (by arrow keys) where the change in selection automatically triggers 
        //   - "enter" key is intended to mean this page is done.  so this means next page can be the activated page
        
        //Row have been displayed in table, so now we can select the first row
        int rowCount = mainPanel.getTable().getRowCount();
        if (rowCount > 0)
        {
            // Only reselects row 0; the Next button state is not set here.
            mainPanel.getTable().changeSelection(0,0, false,false);                 // select the first row, make nextbutton enabled
        }
      }
    

    public void onWizardPageActivate()
    {
        // The panel is created once. Later activations reuse it and do not rediscover.
        if (!bActivated)
        {
            bActivated =  true;
            mainPanel = new PrinterSelectionUsbPanel(this);
            mainPanel.getTable().setModel(tModel);
            String password = (String)getWizardService().get("rootpassword");
            // The password is handed to the model before the first discovery uses it.
            tModel.setPassword(password);
            mainPanel.getRefreshButton().setEnabled(false);
            mainPanel.configureComponents();
            add(mainPanel);
            if ( GlobalState.getInstance().isSimulation() )
            {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            }
            else
            {
                discoverPrinters();
            }
        }

        // In simulation both buttons are disabled on every activation, not just the first.
        if ( GlobalState.getInstance().isSimulation() )
            {
                getWizardService().setBackButtonEnable(false);
                getWizardService().setNextButtonEnable(false);
            }        
    }
    
    @Override
    public Object getWizardPageIdentifier()
    {
        return IDENTIFIER;
    }

    @Override
    public Object getNextWizardPage()
    {
        // Reads "contype", not the "connectionType" key written in onNext. Matching is
        // case-sensitive, and any other value leads to MatchWifiIndicator.
        String conType = (String)getWizardService().get("contype");
        
        // logic for going next 

        if(conType.equals("USB"))
        {
            return PrinterQueueSettings.IDENTIFIER;
        }
        else if(conType.equals("ETHERNET"))
        {
            return SelectConnectionType.IDENTIFIER;
        }
        else if(conType.equals("WIFI"))
        {
            return SiteListPage.IDENTIFIER;
        }
        else
        {
            return MatchWifiIndicator.IDENTIFIER;
        }
    }

    @Override
    public Object getBackWizardPage()
    {
        return SelectConnectionType.IDENTIFIER;
    }

    @Override
    public boolean isNextButtonEnabled()
    {
        // False until the first activation creates the panel.
        if(mainPanel != null)
        {
            return mainPanel.hasDeviceSelection();
        }
        else
        {
            return false;
        }
    }

    @Override
    public boolean isBackButtonEnabled()
    {
        return true;
    }

    @Override
    public boolean isHelpButtonVisible()
    {
        return false;
    }

    @Override
    public boolean isHelpButtonEnabled()
    {
        return true;
    }

    @Override
    public Object getHelp()
    {
        return "help topic";
    }
    
    public int getButtonFocus()
    {
        return WizardPageAdapter.BACK_BUTTON;
    }
    
}
