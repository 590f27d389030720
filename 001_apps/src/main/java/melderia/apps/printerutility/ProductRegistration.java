/*
 * A wizard page shown after queue settings that offers product registration and chooses what
 * follows. On activation it builds its panel once; in simulation mode it disables Back and Next.
 * It also prints the model and queue names, then chooses ShortcutsPage or Congratulations as the
 * next page. onNext opens the registration URL from the selected model's product configuration in
 * a WebBrowser, but only when "registerweb" is "yes" and a browser list is found. Back always
 * returns to PrinterQueueSettings and clears the panel's settings.
 */
package melderia.apps.printerutility;

import java.util.UUID;

import javax.swing.JFrame;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.PathFinder;
import melderia.apps.tools.os.ProductSpecific;
import melderia.apps.ui.framework.WebBrowser;
import melderia.apps.ui.framework.WizardPageAdapter;

public class ProductRegistration extends WizardPageAdapter
{
    private ProductRegistrationPanel2 mainPanel;
    /**
     * Ensures that activating the page again does not add a second panel.
     */
    private boolean bActivated = false;


    /**
     * Recomputed on every activation, so it reflects the latest model and connection type.
     */
    private String next_page = Congratulations.IDENTIFIER;

    /**
     * The random UUID suffix makes the identifier differ on each run while staying the same for
     * every page instance within a run.
     */
    public static String IDENTIFIER = "melderia.apps.ui.printerutility.ProductRegistration:" + UUID.randomUUID().toString();

    /** Creates new form ProductRegistration */
    public ProductRegistration()
    {
        super(IDENTIFIER);
    }
    public void onNext()
    {
        String registerWeb = (String) getWizardService().get("registerweb");
        // Only the exact value "yes" opens the browser; null or any other value skips
        // registration.
        if (registerWeb != null && registerWeb.equals("yes"))
        {
            String[] browsers = PathFinder.findBrowsers();
            if (browsers != null)
            {
                String browser = browsers[0];
                // Used unless a non-empty model name is available to look up a real code.
                String productCode = "0000000";
                String szFriendlyModelName = (String) getWizardService().get("selectedfriendlymodelname");

                if (szFriendlyModelName != null && !szFriendlyModelName.isEmpty())
                {
                    productCode = ProductSpecific.getProductCode(szFriendlyModelName);
                }

                int languageCode = ProductSpecific.getLanguageCode();
                String.format("http://www.printmaker.example/MD/?func=newreg&lang=%d&ctry=00000409&os=7&src=2&prtr=%s", languageCode, productCode);

                // The registration URL comes from the product configuration.
                ProductConfig pc = ReleaseConfig.getProductConfig(szFriendlyModelName);
                if (pc != null)
                {
                    String regURL = pc.getRegistrationURL();

                    // The URL opened comes only from the product configuration; a null
                    // configuration means no browser is opened.
                    new WebBrowser(new JFrame(), true, regURL);
                }
            }
        }
    }
    public void onBack()
    {
        // Depends on mainPanel having been created by an earlier activation.
        mainPanel.clearAllSettings();
    }
    public void onWizardPageActivate()
    {
        if (!bActivated)
        {
            bActivated = true;
            mainPanel = new ProductRegistrationPanel2(this);
            add(mainPanel);
        }

        if (GlobalState.getInstance().isSimulation())
        {
            getWizardService().setBackButtonEnable(false);
            getWizardService().setNextButtonEnable(false);
        }

        String printer = (String) getWizardService().get("selectedfriendlymodelname");
        if (printer != null && printer.length() > 0)
            System.out.println("Model Name: " + printer);
        String queuename = (String) getWizardService().get("queuename");
        if (queuename != null && queuename.length() > 0)
            System.out.println("Queue Name: " + queuename);

        // The next page stays Congratulations when the model has no product configuration.
        ProductConfig pcfg = ReleaseConfig.getProductConfig(printer);
        // The shortcuts page follows only for WIFI or ETHERNET connections on models whose
        // shortcuts support is 1. Otherwise the next page is Congratulations.
        next_page = Congratulations.IDENTIFIER;
        if (pcfg != null && pcfg.getShortcutsSupport() == 1)
        {
            String contype = (String) getWizardService().get("contype");
            if (contype.equals("WIFI") || contype.equals("ETHERNET"))
                next_page = ShortcutsPage.IDENTIFIER;
        }

    }
    @Override
    public Object getWizardPageIdentifier()
    {
        return IDENTIFIER;
    }
    public Object getNextWizardPage()
    {
        return next_page;
    }
    public Object getBackWizardPage()
    {
        return PrinterQueueSettings.IDENTIFIER;
    }
    public boolean isNextButtonEnabled()
    {
        return true;
    }
    public boolean isBackButtonEnabled()
    {
        return true;
    }
    public boolean isHelpButtonVisible()
    {
        return false;
    }
    public boolean isHelpButtonEnabled()
    {
        return true;
    }
    public Object getHelp()
    {
        return "help topic";
    }
    public int getButtonFocus()
    {
        // Initial focus is placed on the Back button, even though Next is enabled.
        return WizardPageAdapter.BACK_BUTTON;
    }
}
