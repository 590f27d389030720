package melderia.apps.ui.framework;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pages of a wizard by identifier, and the current one.
 */
public class WizardModel {

  private Map<Object, IWizardPage> mPages = new LinkedHashMap<Object, IWizardPage>();
  private IWizardPage mCurrentPage = null;

  void addWizardPage(IWizardPage page) {
    mPages.put(page.getWizardPageIdentifier(), page);
  }

  IWizardPage getWizardPage(Object identifier) {
    return mPages.get(identifier);
  }

  void setCurrentWizardPage(IWizardPage page) {
    mCurrentPage = page;
  }

  /**
   * @return the current page, or null before one is set
   */
  public IWizardPage getCurrentWizardPage() {
    return mCurrentPage;
  }
}
