package melderia.apps.printerutility;

import java.io.File;

import melderia.apps.tools.cups.lpAdmin;
import melderia.apps.tools.os.PathFinder;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.tools.os.ProcessRunner.ProcessStatus;
import melderia.apps.tools.os.ProductSpecific;
import melderia.apps.tools.os.SuProcessRunner;
import melderia.apps.ui.framework.AbortInstallation;
import melderia.apps.ui.framework.AdminPasswordDialog;

 /* This Class is a Router between the Tools Library routines 
 * and the Application, it interjects the regular user authentication
 * proces with requesting credentials from them before proceeding
 * 
 * Unlike tools there is only "One instanc" of this object and
 * it is static only. We manage the "run as guest, run as sudo" logic
 * with guestrunner and runner objects below
 */
 
public class toolsProxy {

  /**
   * This is resolved once when the class loads. When lpadmin is not found it is null, and every
   * queue operation returns false.
   */
  private static String m_lpadmin  = PathFinder.find("lpadmin");
  private static ProcessRunner  guestrunner = new ProcessRunner();
  private static SuProcessRunner  runner = new SuProcessRunner();
  private static SuProcessRunner surunner = new SuProcessRunner();

  /**
   * An empty m_password means none was supplied, and operations then try without privileges first.
   */
  private static String m_password = "";
  private static String rootPassword = "";    

  /**
   * Keeps this class and lpAdmin on the same password.
   */
  public static void Cups_setPassword(final String password) {
    m_password = password;
    lpAdmin.setPassword(password);
  }

  public static void lpAdmin_setPassword(final String password) {
    m_password = password;
    lpAdmin.setPassword(password);
  }

  public static boolean Cups_createQueue(final String friendlyName, 
                                         final String queuename, 
                                         final String uri, 
                                         final String description) {
         
      // this is the "macro" behind the scenes create queue command
      // 1.) Get the PPD file for the specified model
      // 2.) Call the Tools API to create the queue.
      boolean ret = false;

      // Fetch the PPD file
      String the_ppd_file = ProductSpecific.getProductPPD(friendlyName);

      // The queue is created only if the model's PPD path points to an existing file; otherwise
      // the result is false.
      if (the_ppd_file != null && !the_ppd_file.isEmpty() && new File (the_ppd_file).exists()) {
      	// replace all spaces in queuename with underscores
      	
      	String szQueueName = queuename.replace(' ', '_');
      	ret = lpAdmin_createQueue (szQueueName, uri, the_ppd_file, description);
      }
      else {
        System.out.println("PPD file for '" + friendlyName + "' not found!");
      }
      return ret;
  }

  public static boolean lpAdmin_createQueue(final String szQueueName, final String uri, final String szPPDPath, final String szDescription) {

    boolean ret = false;      
    if (m_lpadmin == null || szQueueName == null || uri == null || szPPDPath == null) {         
      return ret;
    }
    // An empty queue name, URI or PPD path is rejected before any process runs.
    if (szQueueName.isEmpty() || uri.isEmpty() || szPPDPath.isEmpty()) {
      return ret;
    }

    // The su runner takes one shell command string, so every argument is quoted. The guest runner
    // below takes an argument array and needs no quoting.
    String cmd1 = m_lpadmin + " -p " + shellQuote(szQueueName) + " -v " + shellQuote(uri) + " -P " + shellQuote(szPPDPath) + " -E -D " + shellQuote(szDescription);
    guestrunner.m_timeOut = 5;
    // Privileged creation gets 60 seconds, while deletion gets 10. Unprivileged attempts get 5.
    runner.m_timeOut = 60;
    if (m_password.isEmpty()) {
    
      System.out.println("INFO: " + szQueueName + "/" + uri + "/" + szPPDPath + "/" + szDescription);
      
      // try running as regular user first, fall back to root credentials
      ProcessStatus pStatus = guestrunner.run(new String[] { m_lpadmin,"-p", szQueueName, "-v", uri, "-P", szPPDPath, "-E", "-D", szDescription });
      ret = (pStatus == ProcessStatus.EXECUTE_COMPLETED);
      // The root password is requested only after the unprivileged attempt fails, and it is used
      // only once it verifies.
      if (pStatus != ProcessStatus.EXECUTE_COMPLETED && isPasswordAccepted()) {
        ret = (runner.run(cmd1, rootPassword) == ProcessStatus.EXECUTE_COMPLETED);
        String cmd2 = m_lpadmin + " -d " + shellQuote(szQueueName);
        runner.run(cmd2, rootPassword);
      }
      //set this queue as the default queue
      guestrunner.run(new String[] { m_lpadmin,"-d", szQueueName });
    } 
    else {
      ret = (runner.run(cmd1, m_password) == ProcessStatus.EXECUTE_COMPLETED);
      String cmd2 = m_lpadmin + " -d " + shellQuote(szQueueName);
      runner.run(cmd2, m_password);
    }
    return ret;
  }


  public static boolean lpAdmin_deleteQueue(final String queuename) {

    boolean status = false;
    System.out.println("queue to delete: " + queuename);
    if (m_lpadmin == null || queuename == null) {
      System.out.println("cannot proceed");
      return false;
    }
    if (queuename.isEmpty()) {
    
      System.out.println("cannot proceed2");
      return false;
    }

    String cmd1 = m_lpadmin + " -x " + shellQuote(queuename);
    guestrunner.m_timeOut = 5;
    runner.m_timeOut = 10;
    if (m_password.isEmpty()) {

      // try running without password
      ProcessStatus the_status =  guestrunner.run(new String[] { m_lpadmin, "-x", queuename });
      status = (the_status == ProcessStatus.EXECUTE_COMPLETED);
      if (the_status != ProcessStatus.EXECUTE_COMPLETED && isPasswordAccepted()) {
        status =  (runner.run(cmd1, rootPassword) == ProcessStatus.EXECUTE_COMPLETED);
      }

      
    } 
    else {
      status =  (runner.run(cmd1, m_password) == ProcessStatus.EXECUTE_COMPLETED);
    }

    return status;

  }

  private static String shellQuote(final String value) {
    // Each embedded quote closes the string, adds an escaped quote and reopens it, so O'Brien
    // becomes 'O'\''Brien'.
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

  /**
   * Loops until a verified root password is entered or the user confirms the abort. Declining the
   * abort shows the password prompt again.
   */
  public static boolean isPasswordAccepted () {
    boolean passwordAccepted = false;
    boolean isInitialLaunch = true;

    AdminPasswordDialog passwordDialog = new AdminPasswordDialog ( null, true );				
    while ( true ) {
      // Stored in the static field so the calling operation can pass it to the su runner.
      rootPassword = passwordDialog.showIt (isInitialLaunch);
      if ( rootPassword == null || rootPassword.isEmpty() ) {
        AbortInstallation abortDialog = new AbortInstallation ( null, true );	
        if ( !abortDialog.isAbortInstallation() ) {
          isInitialLaunch = true;
          continue;
        }
        passwordAccepted = false;
        break;
      }

      // Verify correct password
      else if ( !surunner.isRootPassword( rootPassword ) ) {
        // After a wrong password, the dialog is shown again with isInitialLaunch set to false.
        isInitialLaunch = false;
        continue;
      }
      else { // Password is good
        passwordAccepted = true;
        break;
      }
    }
    return passwordAccepted;
  }   
}
