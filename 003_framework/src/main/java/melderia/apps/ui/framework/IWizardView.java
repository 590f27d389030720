package melderia.apps.ui.framework;

/**
 * A wizard as its builders see it: its pages, the page it starts on, and its window.
 */
public interface IWizardView {
  /**
   * Adds a page, which may then be named as another page's next or back page.
   */
  public void addWizardPage(IWizardPage page);

  /**
   * The page gets onWizardClose() when the wizard closes.
   */
  public void setPageToNotify(IWizardPage page);

  /**
   * Sets the window's icon from a class-path resource.
   */
  public void setPageIcon(String resource);

  /**
   * Makes the page with that identifier the current one.
   */
  public void setCurrentWizardPage(Object identifier);

  /**
   * Shows the wizard on its current page and returns when the wizard has closed.
   */
  public void show();

  public void close();

  public WizardModel getModel();
}
