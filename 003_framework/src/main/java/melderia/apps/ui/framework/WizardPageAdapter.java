package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/**
 * A wizard page with the defaults most pages keep: every button visible and enabled, the page
 * always valid, no next or back page and nothing done on the callbacks. The page lays the panel
 * it adds over its whole area.
 */
public class WizardPageAdapter extends JPanel implements IWizardPage {

  public static int NEXT_BUTTON = 1;
  public static int BACK_BUTTON = 2;

  private Object mIdentifier;
  private IWizardService mWizardService;

  public WizardPageAdapter(Object identifier) {
    mIdentifier = identifier;
    setLayout(new BorderLayout());
  }

  public void setWizardPageIdentifier(Object identifier) {
    mIdentifier = identifier;
  }

  public Object getWizardPageIdentifier() {
    return mIdentifier;
  }

  public boolean isBackButtonEnabled() {
    return true;
  }

  public boolean isNextButtonEnabled() {
    return true;
  }

  public boolean isHelpButtonEnabled() {
    return true;
  }

  public boolean isBackButtonVisible() {
    return true;
  }

  public boolean isNextButtonVisible() {
    return true;
  }

  public boolean isHelpButtonVisible() {
    return true;
  }

  public boolean onWizardPageValidate() {
    return true;
  }

  public void onWizardPageActivate() {
  }

  public void preWizardPageActivate() {
  }

  public void postWizardPageActivate() {
  }

  public Object getHelp() {
    return null;
  }

  public void onNext() {
  }

  public void onBack() {
  }

  public void onFinish() {
  }

  public Object getBackWizardPage() {
    return null;
  }

  public Object getNextWizardPage() {
    return null;
  }

  public void setWizardService(IWizardService wizardService) {
    mWizardService = wizardService;
  }

  /**
   * @return the service of the wizard this page was added to
   */
  public IWizardService getWizardService() {
    return mWizardService;
  }

  public int getButtonFocus() {
    return NEXT_BUTTON;
  }

  public void onWizardClose() {
  }
}
