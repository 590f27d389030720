/*
 * Wizard page shown when the required component is missing; it only shows instructions. Next is
 * disabled, and both Next and Back point to SelectConnectionType, so leaving the page returns the
 * user to the connection choice.
 */
package melderia.apps.printerutility;

import java.util.UUID;

import melderia.apps.ui.framework.WizardPageAdapter;

public class NoWSUInstalled extends WizardPageAdapter
{
    
    private NoWSUInstalledPanel mainPanel;
    public static String IDENTIFIER = 
        "melderia.apps.ui.printerutility.NoWSUInstalled" + ":" + UUID.randomUUID().toString();
    
    
    public NoWSUInstalled() {
        super (IDENTIFIER);
    }
    
    public void onNext() {
    }
    
    
    public void onBack() {
    }
    
    /**
     * Each activation builds a fresh panel and adds it, and sets Back on and Next off.
     */
    public void onWizardPageActivate() {
         
        getWizardService().setBackButtonEnable(true);
        getWizardService().setNextButtonEnable(false);
        mainPanel = new NoWSUInstalledPanel(this);
        add(mainPanel);
    }
    
    
    // Super Class Overrides
    
    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }       
    
    /**
     * Reported even though Next stays disabled.
     */
    public Object getNextWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }

    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }
    
    public boolean isNextButtonEnabled() {
        return false ;
    }       
    public boolean isBackButtonEnabled() {
        return true;
    }
    
    public boolean isHelpButtonVisible() {
        return false ;
    }
    
    public boolean isHelpButtonEnabled() {
        return false;
    }
}
