/*
 * Wizard page that shows the welcome panel, creating and adding that panel only on its first
 * activation. On every activation it hides the wizard's back and help buttons and stores
 * ispostinstall as true in the wizard session. Next always leads to the connection type page. The
 * back target is whatever setBack last stored, and is null until then.
 */
package melderia.apps.printerutility;

import java.util.UUID;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.ui.framework.IWizardService;
import melderia.apps.ui.framework.WizardPageAdapter;

public class WelcomePage extends WizardPageAdapter {

  /**
   * Static and suffixed with a random UUID, so the id differs between runs but is the same for
   * every instance within one run.
   */
  static public String IDENTIFIER = 
      new String( "melderia.apps.unix.welcomePage:" ) + UUID.randomUUID().toString();
  /**
   * Returned by getBackWizardPage as the target of the back step.
   */
  private String backIDENTIFIER = null; //set by calling function, on way in

  private boolean isactive = false;
  private WelcomePanel welcomepanel;

  private IWizardService session;
  private java.util.logging.Logger mLogger = LogFactory.getDefault();

  public WelcomePage() {
    super(IDENTIFIER);
  }

  @Override
  public void onWizardPageActivate() {
    mLogger.info ( "enter" );
    // Guard so that activating the page again, for example after navigating back to it, does not
    // add a second panel.
    if ( !isactive ) {
      isactive = true;
      mLogger.info ( "Constructor" );
      welcomepanel = new WelcomePanel();
      mLogger.info ( "add" );
      this.add ( welcomepanel );
    }
    mLogger.info ( "getWizardService" );
    // Fetched on each activation rather than in the constructor, and used right away to adjust the
    // buttons.
    session = getWizardService();
    session.setBackButtonVisible(false);
    session.setHelpButtonVisible(false);
    session.set("ispostinstall", "true");
  }

  public Object getWizardPageIdentifier() {
    return IDENTIFIER;
  }

  @Override
  public Object getNextWizardPage() {
    return SelectConnectionType.IDENTIFIER;
  }

  @Override
  public Object getBackWizardPage() {
    return backIDENTIFIER;
  }

  @Override
  public boolean isNextButtonEnabled() {
    return true;
  }

  @Override
  public boolean isBackButtonEnabled() {
    return true;
  }

  @Override
  public boolean isHelpButtonEnabled() {
    return true;
  }

  @Override
  public Object getHelp() {
    return "help topic";
  }

  public void setBack ( String back ) {
    backIDENTIFIER = back;
  }
}
