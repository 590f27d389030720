package melderia.apps.ui.framework;

/**
 * The services a wizard gives its pages: values shared by all the pages of one wizard, and control
 * of the wizard's buttons. The button calls may come from any thread.
 */
public interface IWizardService {
  /**
   * Stores a value under key for every page of the wizard.
   */
  public void set(String key, Object value);

  /**
   * @return the value last stored under key, or null when none was
   */
  public Object get(String key);

  public void setNextButtonEnable(boolean enable);

  public void setBackButtonEnable(boolean enable);

  public void setBackButtonVisible(boolean visible);

  public void setHelpButtonVisible(boolean visible);

  /**
   * Gives the focus to WizardPageAdapter.NEXT_BUTTON or WizardPageAdapter.BACK_BUTTON.
   */
  public void setButtonFocus(int button);
}
