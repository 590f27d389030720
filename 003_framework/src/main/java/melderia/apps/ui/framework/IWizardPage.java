package melderia.apps.ui.framework;

/**
 * Contract for one wizard page, driven through an IWizardService. Identifiers, help and
 * neighbouring pages are all typed as Object, so the pages and the wizard must agree on the actual
 * types they pass.
 */
public interface IWizardPage {
  /**
   * Sets the unique ID for this page
   */
  public void setWizardPageIdentifier(Object identifier);
  /**
   * Gets the unique ID for this page
   */
  public Object getWizardPageIdentifier();

  /**
   * Determines if the Back button should be enabled for this wizard page
   */
  public boolean isBackButtonEnabled();

  /**
   * Determines if the Next button should be enabled for this wizard page
   */
  public boolean isNextButtonEnabled();

  /**
   * Determines if the Help button should be enabled for this wizard page
   */
  public boolean isHelpButtonEnabled();

  /**
   * Determines if the Back button should be visible for this wizard page
   */
  public boolean isBackButtonVisible();

  /**
   * Determines if the Next button should be visible for this wizard page
   */
  public boolean isNextButtonVisible();

  /**
   * Determines if the Help button should be visible for this wizard page
   */
  public boolean isHelpButtonVisible();

  /**
   * Called to validate this wizard page
   */
  public boolean onWizardPageValidate();

  /**
   * Called when this wizard page is activated
   */
  public void onWizardPageActivate();

  /**
   * Called before the wizard page is activated
   */
  public void preWizardPageActivate();

  /**
   * Called after the wizard page is activated
   */
  public void postWizardPageActivate();

  /**
   * Called to determine what help is displayed for this wizard page
   */
  public Object getHelp();

  /**
   * Called when Next is clicked
   */
  public void onNext();

  /**
   * Called when Back is clicked
   */
  public void onBack();
 
  /**
   * Finish counterpart to onNext and onBack. Implementations must supply it even when the page has
   * no finish step.
   */
  public void onFinish();

  /**
   * Returns the previous page
   */
  public Object getBackWizardPage();

  /**
   * Returns the next page
   */
  public Object getNextWizardPage();

  /**
   * Sets the wizard service used by this wizard page
   */
  public void setWizardService(IWizardService wizardService);

  /**
   * Gets the wizard service used by this wizard page
   */
  public IWizardService getWizardService();
  
  /**
   * Gets the button focus
   */
  public int getButtonFocus();

  /**
   * Called when the wizard is closing
   */
  public void onWizardClose();
}
