/*
 * Wizard page shown when wireless is not available. Both Back and Next are enabled. Next moves on
 * to APAccessibilityPage and Back returns to SelectConnectionType; onNext and onBack do nothing,
 * so the page stores no wizard values.
 */
package melderia.apps.printerutility;

import java.util.UUID;

import melderia.apps.ui.framework.WizardPageAdapter;
import melderia.apps.unix.wsu.APAccessibilityPage;

public class OffWiFiIndicator extends WizardPageAdapter
{
    
    private OffWiFiIndicatorPanel mainPanel;
    public static String IDENTIFIER = 
        "melderia.apps.ui.printerutility.OffWiFiIndicator" + ":" + UUID.randomUUID().toString();
    
    
    public OffWiFiIndicator() {
        super (IDENTIFIER);
    }
    
    public void onNext() {
    }
    
    
    public void onBack() {
    }
    
    /**
     * Sets both buttons on each activation and adds a newly built panel every time.
     */
    public void onWizardPageActivate() {
        
        getWizardService().setBackButtonEnable(true);
        getWizardService().setNextButtonEnable(true);
        
        mainPanel = new OffWiFiIndicatorPanel(this);
        add(mainPanel);
    }
    
    // Super Class Overrides
    
    @Override
    public Object getWizardPageIdentifier() {
        return IDENTIFIER;
    }       
    
    public Object getNextWizardPage() {
        return APAccessibilityPage.IDENTIFIER;
    }
    
    public Object getBackWizardPage() {
        return SelectConnectionType.IDENTIFIER;
    }
    
    public boolean isNextButtonEnabled() {
        return true;
    }       
    public boolean isBackButtonEnabled() {
        return true;
    }
    
    public boolean isHelpButtonVisible() {
        return false;
    }
    
    public boolean isHelpButtonEnabled() {
        return false;
    }
    
    public Object getHelp() {
        return "help topic";
    }       
    
}
