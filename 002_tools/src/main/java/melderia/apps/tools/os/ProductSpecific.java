package melderia.apps.tools.os;

import java.io.IOException;
import java.util.Locale;
import java.util.logging.Logger;

import melderia.apps.core.device.util.PrinterWeb;
import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.log.LogFactory;

/**
 * What the release and product configurations say about one model, looked up by its friendly
 * name or model name.
 */
public class ProductSpecific {

    private static Logger mLogger = LogFactory.getDefault();

    private static final String[] LANGUAGES = {"de", "en", "es", "fr", "it"};
    /** Primary language identifiers of the languages above, in the same order. */
    private static final int[] LANGUAGE_CODES = {7, 9, 10, 12, 16};

    private ProductSpecific() {
    }

    public static boolean isModelNameSupported(String modelName) {
        return ReleaseConfig.getProductConfig(modelName) != null;
    }

    /**
     * @return the CUPS backend that replaces "usb" in the model's URI, or null to keep "usb"
     */
    public static String getUsbBackend(String modelName) {
        ProductConfig pc = ReleaseConfig.getProductConfig(modelName);
        return pc == null ? null : pc.getUsbBackend();
    }

    /**
     * @return the full path of the model's PPD in the driver package's etc/ folder, or null for an
     *         unknown model
     */
    public static String getProductPPD(String modelName) {
        ProductConfig pc = ReleaseConfig.getProductConfig(modelName);
        if (pc == null || pc.getPPDPath() == null) {
            return null;
        }
        return ReleaseConfig.getDriverRootPath() + "etc/" + pc.getPPDPath();
    }

    public static String getProductCode(String modelName) {
        ProductConfig pc = ReleaseConfig.getProductConfig(modelName);
        return pc == null ? null : pc.getProductCode();
    }

    /**
     * @return the primary language identifier of the current locale's language, English's for a
     *         language not listed
     */
    public static int getLanguageCode() {
        String lang = Locale.getDefault().getLanguage();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(lang)) {
                return LANGUAGE_CODES[i];
            }
        }
        return 9;
    }

    /**
     * Starts the printer maintenance utility and returns without waiting for it.
     */
    public static void launchLPT() {
        String launcher = PathFinder.find(ReleaseConfig.getxPT_launcherscript());
        if (launcher == null) {
            mLogger.info("Maintenance utility not found: " + ReleaseConfig.getxPT_launcherscript());
            return;
        }
        try {
            new ProcessBuilder(launcher).inheritIO().start();
        } catch (IOException e) {
            mLogger.info("Cannot start the maintenance utility: " + e.getMessage());
        }
    }

    /**
     * Opens the model's home page with the browser; nothing happens for an unknown model or one
     * without a home page.
     */
    public static void launchProductHomePage(String friendlyName) {
        ProductConfig pc = ReleaseConfig.getProductConfig(friendlyName);
        if (pc == null || pc.getHomePageURL().isEmpty()) {
            return;
        }
        new PrinterWeb(friendlyName, false).openInDefaultBrowser(pc.getHomePageURL());
    }
}
