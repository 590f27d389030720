/*
 * Entry point and lifecycle of the printer setup application, built on the Swing Application
 * Framework. main launches it, startup shows the main view that was created together with the
 * instance, and ready starts the first queue-list refresh with a callback that moves focus to the
 * queue list once that refresh has finished. Static getters give other classes the application
 * instance, its logger and its main view, and getResourceMap supplies a resource map whose bundle
 * list adds the application's own bundles.
 */
package melderia.apps.printersetup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.UIManager;

import melderia.apps.tools.log.LogFactory;

import org.jdesktop.application.Application;
import org.jdesktop.application.ApplicationContext;
import org.jdesktop.application.ResourceManager;
import org.jdesktop.application.ResourceMap;

/**
 * The main class of the Printer Setup Utility application.
 */
public class PrinterSetupApplication extends Application {
	/**
	 * Static so that field initializers of objects built while this instance is being constructed,
	 * such as the main view, can already call getLogger.
	 */
	private static Logger mLogger = LogFactory.setDefaultAndGet("psu");
	/**
	 * Created while the application is constructed; the view constructor builds and shows its
	 * frame at once, before startup runs.
	 */
	private PrinterSetupView mMainView = new PrinterSetupView(this);
 
    @Override
    protected void initialize(String[] args) {
    	mLogger.info("initialize");
	}
    
	/**
     * At startup show the main frame of the application.
     */
    @Override 
	protected void startup() {
    	mLogger.info("startup");	    		   		   
    	
	    show(mMainView); 
	    // Any look-and-feel exception is only printed, and startup goes on with the current look
	    // and feel.
	    setLookAndFeel();
	}
    
    @Override
   	protected void shutdown() {
   		super.shutdown();
   		mLogger.info("shutdown");
       }

    @Override
   	protected void ready() {
       super.ready();
       mLogger.info("ready");
       
       mLogger.info("initializing queue list...");
       
       // The listener runs once, on the update thread, when the first LIST_UPDATED arrives;
       // initFocus then passes the focus work to the event thread.
       mMainView.initializeQueueList(new ActionListener() {
		    	   		   	
   	   public void actionPerformed(ActionEvent e) {
   		   if (e.getActionCommand().equals("InitializeQueueList")) {
   			   mMainView.initFocus();
   		   }
   	   }
      });
    }
    
    protected void end() {    	
    	mLogger.info("end");	 
    }
    
    /**
    * Set the "Cross Platform Look and Feel"
    */
    private static void setLookAndFeel(){
        try {
            //Set the cross-platform Java L&F 
            String lookAndFeel = UIManager.getCrossPlatformLookAndFeelClassName();
            UIManager.setLookAndFeel(lookAndFeel);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
     
    /**
     * A convenient static getter for the application instance.
     * @return the instance of PrinterSetupApplication
     */
    public static PrinterSetupApplication getApplication() {
        // Application.getInstance returns the instance that launch created.
        return Application.getInstance(PrinterSetupApplication.class);
    }

    public static Logger getLogger(){
    	return mLogger;
    }
    
    public PrinterSetupView getMainView() {
    	return mMainView;
    }
    
    public ResourceMap getResourceMap() {
    	// Each call builds a new context and resource manager through getPSUAppContext.
    	return getPSUAppContext().getResourceMap();
    }
    
    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        launch(PrinterSetupApplication.class, args);
    }

   public ApplicationContext getPSUAppContext() {
	    return new PSUApplicationContext();	 
	}

   
   /**
    * Context whose only change is installing PSUResourceMgr as its resource manager.
    */
   private class PSUApplicationContext extends ApplicationContext {
      public PSUApplicationContext() {
          setResourceManager(new PSUResourceMgr());
      }
   }
   
   private class PSUResourceMgr extends ResourceManager {

       protected PSUResourceMgr() {
           // Built on the application's own context, so it needs getApplication to return the
           // launched instance already.
           super(PrinterSetupApplication.getApplication().getContext());
       }

       @Override
       public List<String> getApplicationBundleNames() {
         // Keeps the default bundle names first and adds the application's resource package and
         // the shared printer-utility bundle after them.
         List<String> list = new ArrayList<String>();
         list.addAll(super.getApplicationBundleNames());
         list.add("melderia.apps.printersetup.resources");
         list.add("melderia.apps.ui.printerutility.resources.bundle");
         
         return list;
       }
     }
}
