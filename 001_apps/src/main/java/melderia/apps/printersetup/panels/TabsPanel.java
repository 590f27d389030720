/*
 * Holds two large buttons, programmable shortcuts and printer registration, whose enabled state
 * follows PrintQueueManager events received through the Observer callback. Both buttons start
 * disabled. Selecting a queue always enables registration, and enables shortcuts only when the
 * queue reports shortcut support. Every enable call also recolours the button's text when that
 * text is HTML. One ActionListener passed to setActionListener receives clicks from both buttons
 * and tells them apart by action command.
 */
package melderia.apps.printersetup.panels;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import melderia.apps.printersetup.PrintQueueManager;
import melderia.apps.printersetup.PrinterSetupApplication;
import melderia.apps.printersetup.ShorcutsManager;

public class TabsPanel extends javax.swing.JPanel implements java.util.Observer {
      
    /**
     * PROG_SHORTCUT and PRINTER_REGISTER are set as the two buttons' action commands in the
     * constructor, which is how a shared listener tells them apart.
     */
    public static String PROG_SHORTCUT_ACTION = "PROG_SHORTCUT";
    public static String REGISTER_ACTION = "PRINTER_REGISTER"; 
    public static String HELP_ACTION = "HELP";
    
    private Logger mLogger = PrinterSetupApplication.getLogger();
  
    /** Creates new form TabsPanel */
    public TabsPanel() {
        initComponents();
        progShortcutsButton.setActionCommand(PROG_SHORTCUT_ACTION);
        printRegButton.setActionCommand(REGISTER_ACTION);
        
        // Both buttons stay disabled until a QUEUE_SELECTED event or an enableControls call
        // enables them.
        enableProgShortcut(false);
        enablePrintRegistration(false);
    }

    /**
     * Routes by the type of the observable, so the same panel can be registered on both a
     * ShorcutsManager and a PrintQueueManager; any other observable is ignored.
     */
    public void update(Observable o, Object arg) {
       if(o instanceof ShorcutsManager)
            doProgShortcutEvents((ShorcutsManager) o, arg); 
        else if(o instanceof PrintQueueManager)
            doPrintQueueEvents((PrintQueueManager) o, arg);
    }
    
    private void doProgShortcutEvents(ShorcutsManager o, Object arg)
    {
         
    }
    
    /**
     * Matches arg by identity against EventType constants. On QUEUE_SELECTED, shortcuts are
     * enabled only when getCurrentShortcutsSupport returns more than 0; e.g. 0 leaves the button
     * disabled. Pre-list-update and pre-remove events disable both buttons, and LIST_UPDATED and
     * QUEUE_REMOVED change nothing, so the buttons stay disabled until the next selection.
     */
    private void doPrintQueueEvents(PrintQueueManager o, Object arg)
    {
        if(arg == PrintQueueManager.EventType.QUEUE_SELECTED){
         
            if(o.getCurrentShortcutsSupport() > 0)
                enableProgShortcut(true);
            else
                enableProgShortcut(false);
                
            enablePrintRegistration(true); 
        }
          else if(arg == PrintQueueManager.EventType.PRE_LIST_UPDATE){
            enableProgShortcut(false);
            enablePrintRegistration(false);
        }else if(arg == PrintQueueManager.EventType.LIST_UPDATED){
    
        }else if(arg == PrintQueueManager.EventType.QUEUE_REMOVED){
    
        }else if(arg == PrintQueueManager.EventType.PRE_QUEUE_REMOVE){
            enableProgShortcut(false);
            enablePrintRegistration(false);
        }     
    }
    
    /**
     * Adds rather than replaces, so a second call delivers each click twice.
     */
    public void setActionListener( ActionListener l)
    {
        progShortcutsButton.addActionListener(l);
        printRegButton.addActionListener(l);
    }
    
    public void enableControls(boolean status)
    {
        enableProgShortcut(status);
        enablePrintRegistration(status);
        enableHelp(status);
    }
    
    /**
     * The colour is set after setEnabled because setHTMLTextColor reads isEnabled to pick it.
     */
    public void enableProgShortcut(boolean b)
    {
        progShortcutsButton.setEnabled(b);
        setHTMLTextColor(progShortcutsButton);
    }
    
    public void enablePrintRegistration(boolean b)
    {
        printRegButton.setEnabled(b);
        setHTMLTextColor(printRegButton);
    }
    
    public void enableHelp(boolean b)
    {
        setHTMLTextColor(printRegButton);
    }
    
    /**
     * Only text containing <html>, matched case-insensitively, is recoloured; plain text keeps the
     * look-and-feel's own disabled rendering. A disabled button gets TextPane.inactiveForeground
     * and an enabled one gets Button.foreground, both read from UIManager at call time.
     */
    private void setHTMLTextColor(AbstractButton ctl)
    {
        if(ctl.getText().toLowerCase().contains("<html>")){
            if(ctl.isEnabled() == false){
             
                ctl.setForeground(UIManager.getColor("TextPane.inactiveForeground"));
            }else{
                ctl.setForeground(UIManager.getColor("Button.foreground"));
            
            }
        }
    }

     
  /**
   * Centres both buttons in a FlowLayout with 15 px horizontal and 30 px vertical gaps, each
   * 400×45 preferred, with left-aligned icon and text one point larger than the default and never
   * bold. Labels come from the resource bundle, so whether setHTMLTextColor acts depends on
   * whether those strings contain <html>.
   */
  private void initComponents() {
    progShortcutsButton = new JButton();
    printRegButton = new JButton();

    setMaximumSize(new Dimension(500, 189));
    setPreferredSize(new Dimension(560, 189));
    setLayout(new FlowLayout(FlowLayout.CENTER, 15, 30));

    progShortcutsButton.setFont(progShortcutsButton.getFont().deriveFont(progShortcutsButton.getFont().getStyle() & ~Font.BOLD, progShortcutsButton.getFont().getSize() + 1));
    progShortcutsButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/progshortcut32x32.png"))); // NOI18N
    ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
    progShortcutsButton.setText(bundle.getString("Programmable_Shortcuts"));
    progShortcutsButton.setAlignmentX(CENTER_ALIGNMENT);
    progShortcutsButton.setHorizontalAlignment(SwingConstants.LEFT);
    progShortcutsButton.setMaximumSize(new Dimension(500, 50));
    progShortcutsButton.setName("progShortcutsButton"); // NOI18N
    progShortcutsButton.setOpaque(true);
    progShortcutsButton.setPreferredSize(new Dimension(400, 45));
    add(progShortcutsButton);

    printRegButton.setFont(printRegButton.getFont().deriveFont(printRegButton.getFont().getStyle() & ~Font.BOLD, printRegButton.getFont().getSize() + 1));
    printRegButton.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/printersetup/resources/printer.png"))); // NOI18N
    printRegButton.setText(bundle.getString("Printer_registration"));
    printRegButton.setAlignmentX(CENTER_ALIGNMENT);
    printRegButton.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    printRegButton.setHorizontalAlignment(SwingConstants.LEFT);
    printRegButton.setMaximumSize(new Dimension(500, 50));
    printRegButton.setName("printRegButton"); // NOI18N
    printRegButton.setOpaque(true);
    printRegButton.setPreferredSize(new Dimension(400, 45));
    add(printRegButton);
  }

  private JButton progShortcutsButton;
  private JButton printRegButton;


}
