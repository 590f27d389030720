/*
 * Builds the main window and connects it to one PrintQueueManager and one ShorcutsManager. The
 * queue panel and the tabs panel observe the queue manager, the tabs panel also observes the
 * shortcut manager, and a single controller receives both panels' actions and maps each command
 * string to a manager or launcher call. Because queue events can arrive from the manager's update
 * thread, status text and focus changes are passed to the event thread with invokeLater. The
 * constructor builds and shows the frame before any listener is attached, and tab controls start
 * disabled.
 */
package melderia.apps.printersetup;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

import melderia.apps.printersetup.panels.QueuePanel;
import melderia.apps.printersetup.panels.StatusBarPanel;
import melderia.apps.printersetup.panels.TabsPanel;

import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;

/**
 * The application's main frame.
 */
public class PrinterSetupView extends FrameView {
    /**
     * Zero gaps so the two panels sit flush and the frame size matches their combined heights.
     */
    private JPanel mMainPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    private QueuePanel mQueuePanel = new QueuePanel();
    private TabsPanel mTabsPanel = new TabsPanel();
    private StatusBarPanel mStatus = new StatusBarPanel();
    private PrintQueueManager mPrintQueueManager = new PrintQueueManager();
    private ShorcutsManager mProgShortcutMgr = new ShorcutsManager();
    private Logger mLogger = PrinterSetupApplication.getLogger();
    
    /* Application constants */
    public static int PREFERRED_WIDTH = 560;
    public static int PREFERRED_HEIGHT = 200 + 65;

    /**
     * initComponents runs first so the panels exist, and the frame is shown, before observers and
     * listeners are attached.
     */
    public PrinterSetupView(Application app) {
        super(app);
        
        initComponents();
        initListeners();

    }
    
    /**
     * Refresh the queue list and notify the listener once the first update is done
     */
    public void initializeQueueList(ActionListener l) {    	
    	// add observer before calling update
    	mPrintQueueManager.addObserver(new OnceObserver ( l));
    	// refreshList returns at once while the list is rebuilt on another thread, so registering
    	// the observer later could miss that thread's LIST_UPDATED.
    	mPrintQueueManager.refreshList();     
    }     
    
    public void setStatusMessage(final String msg) {
    	// use invokelater since this method can be called from both the event thread
    	// and from worker threads
    	EventQueue.invokeLater(new Runnable() {
   		   public void run() { mStatus.setMessage(msg); }
   	   });
    }
    
    public void initFocus() {
    	// Reached from the update thread through the ready callback, so the focus change is
    	// deferred to the event thread.
    	EventQueue.invokeLater(new Runnable() {
    		 public void run() {
    			 mLogger.info("Focus on queue list");
    			 getFrame().requestFocus();
    			 mQueuePanel.setFocus(QueuePanel.QUEUE_LIST_BOX);
    			
    		 }
    	 });
    }
    
    /**
     * Forwards the first LIST_UPDATED to the wrapped listener as an "InitializeQueueList" action
     * and then unregisters itself; other event types are ignored.
     */
    private class OnceObserver implements Observer {
    	private ActionListener l;
    	
    	public OnceObserver(ActionListener listener) {
    		l = listener;
    	}
    	
		@Override
		public void update(Observable o, Object arg) {
			// An identity check is enough because each enum constant exists only once.
			if (arg == PrintQueueManager.EventType.LIST_UPDATED) {
				l.actionPerformed(new ActionEvent(this, this.hashCode(), "InitializeQueueList"));
		        // Observable notifies from a snapshot of its observers, so removing itself here
		        // does not disturb the current round of notifications.
		        mPrintQueueManager.deleteObserver(this);	
			}
		}
    }
    
    private void initListeners() {
    	// One controller serves both panels and tells the sources apart only by action command.
    	PrinterSetupViewController listener = new PrinterSetupViewController();
    	    	
    	mTabsPanel.setActionListener(listener);
    	mQueuePanel.setActionListener(listener);
    	
    	
      	// disable all the controls until we know about the queue
    	mTabsPanel.enableControls(false);

    	// add ourself as observers
    	mPrintQueueManager.addObserver(mQueuePanel);
    	mPrintQueueManager.addObserver(mTabsPanel);
    	
    	// The tabs panel is also told about shortcut manager changes.
    	mProgShortcutMgr.addObserver(mTabsPanel);

    }
    
    private void initComponents() {
    	JFrame frame = getFrame();
       
    	// ensure titlebar and taskbar show "Printer Setup Utility"
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/printerutility/resources/bundle");
        frame.setTitle(bundle.getString("Printer_Setup_Utility"));
        
        frame.setResizable(false);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
	    frame.setIconImage(new ImageIcon(  this.getClass().getResource("/melderia/apps/printersetup/resources/appicon.png")).getImage());

	    // Width is fixed at PREFERRED_WIDTH, 560, and height is the queue panel's preferred height
	    // plus the tabs panel's; the same size is set as preferred and maximum so pack sizes the
	    // frame to it.
	    Dimension dim = new Dimension(PREFERRED_WIDTH, mQueuePanel.getPreferredSize().height + mTabsPanel.getPreferredSize().height);
	    mMainPanel.setMaximumSize(dim);
	    mMainPanel.setPreferredSize(dim);
	    mMainPanel.add(mQueuePanel);
	    mMainPanel.add(mTabsPanel);
        
        // Statusbar
        mStatus.clearMessage();
        
        setComponent(mMainPanel);
        setStatusBar(mStatus);     
    	// pack runs after the content and status bar are set so the frame takes their sizes; a
    	// null reference for setLocationRelativeTo centers the frame on the screen.
    	frame.pack();
    	frame.setLocationRelativeTo(null);
    	frame.setVisible(true);
    	
    	// set default return key to "click" on buttons
    	System.out.println("setting action map...");	
    	// Changes the shared default input map for buttons, so the Enter bindings reach every
    	// button that uses this map, not only buttons in this frame.
    	InputMap im = (InputMap) UIManager.get("Button.focusInputMap");     
    	im.put(KeyStroke.getKeyStroke("ENTER"), "pressed");
    	im.put(KeyStroke.getKeyStroke("released ENTER"), "released");
    }
    
    private class PrinterSetupViewController implements ActionListener {
	
	   /**
	    * Commands are checked in order against the panels' constants; a command that matches none
	    * does nothing.
	    */
	   public void actionPerformed(ActionEvent e) {
		  
		  // QueuePanelImplementation
		  if (e.getActionCommand().equals(QueuePanel.QUEUE_COMBOBOX_ACTION)) { 			  
			  doQueueSelected();
		  }
		  else if (e.getActionCommand().equals(QueuePanel.REFRESH_QUEUE_ACTION)) {
			  doRefreshQueue();
		  }
		  else if (e.getActionCommand().equals(QueuePanel.ADD_QUEUE_ACTION)) {
			  doAddQueue();
		  }
		  else if (e.getActionCommand().equals(QueuePanel.REMOVE_QUEUE_ACTION)) {
			  doRemoveQueue();
		  }
		  else if (e.getActionCommand().equals(QueuePanel.WIRELESS_ACTION)) {
			  doWireless();
		  }
		  
		  // TabPanelImplementation
		  else if (e.getActionCommand().equals(TabsPanel.PROG_SHORTCUT_ACTION)) {
			  doProgShortcut();
		  }
		  else if (e.getActionCommand().equals(TabsPanel.REGISTER_ACTION)) {
			  doPrinterRegistration();
		  }
		  else if (e.getActionCommand().equals(TabsPanel.HELP_ACTION)) {
			  doTabsHelp();
		  }
		}
		
		private void doWireless() {
		   	 mLogger.info("wireless...");
		   	 
		   	 // Focus is restored only after launchWSU returns, and is queued to run after pending
		   	 // events.
		   	 WSULauncher.launchWSU();
		   	 
		   	// put focus back on the button
		     EventQueue.invokeLater(new Runnable() {
		   	   	 public void run() {
		   	   		 getFrame().requestFocus();
		   	   		 mQueuePanel.setFocus(QueuePanel.WIRELESS_BUTTON);
		   	   	 }
		   	  });
		}

		private void doQueueSelected() {
			// Passes the panel's selected index straight through; setCurrentIndex drops a negative
			// value.
			mPrintQueueManager.setCurrentIndex(mQueuePanel.getSelectedIndex());
		}
		   
	    private void doRefreshQueue() {
	    	mLogger.info("refresh queue...");
	    	
	    	// refreshList returns before the new list is loaded, so the queued focus request can
	    	// run while the update is still going on.
	    	mPrintQueueManager.refreshList();
	    	
	    	// put focus back on the button
		     EventQueue.invokeLater(new Runnable() {
		   	   	 public void run() {
		   	   		 getFrame().requestFocus();
		   	   		 mQueuePanel.setFocus(QueuePanel.REFRESH_BUTTON);
		   	   	 }
		   	  });
	    }
	    
	    private void doAddQueue() {
	    	mLogger.info("add queue...");	   	
	    	
	    	// createPrintQueue opens the wizard and may start an update thread; focus goes back to
	    	// the add button after it returns.
	    	mPrintQueueManager.createPrintQueue();
	    	
	    	// put focus back on the button
		    EventQueue.invokeLater(new Runnable() {
		   	   	 public void run() {
		   	      	 getFrame().requestFocus();
		   	   		 mQueuePanel.setFocus(QueuePanel.ADD_QUEUE_BUTTON);
		   	   	 }
		   	  });
	    }
	    
	    private void doRemoveQueue() {
	    	mLogger.info("remove queue...");
		    	
			// Removes the queue named by the panel's selected item; the manager asks for
			// confirmation first.
			mPrintQueueManager.removeQueue(mQueuePanel.getSelectedItem());
			 	
			// Unlike the other handlers, focus is set directly here rather than through
			// invokeLater.
			getFrame().requestFocus();
		    mQueuePanel.setFocus(QueuePanel.REMOVE_QUEUE_BUTTON);
	    }
	    	
	    private void doProgShortcut() {
	    	mLogger.info("prog shortcuts...");
	   	 
	    	// Uses the manager's current queue, so a queue must be selected; the URL argument is
	    	// passed as null.
	    	mProgShortcutMgr.setupShortcuts(mPrintQueueManager.getCurrentQueue(), null);
	    }
	    
	    private void doPrinterRegistration() {
	    	mLogger.info("register...");
	   	 
	    	// The registration page is looked up by the current queue's name.
	    	RegistrationLauncher.launchRegistration(mPrintQueueManager.getCurrentQueue().getQueueName());
	    }
	    
	    private void doTabsHelp() {
	    	// Help only logs the request.
	    	mLogger.info("Help!!");
	    }
   }	
 }
