/*
 * Checks that the release config holds the two test products and finds each by friendly name or by
 * model name. It also checks that the product XML's URLs, application path and help files are read
 * as written, and that entries the XML leaves out come back as empty strings rather than null.
 */
package melderia.apps.tools;

import static org.junit.Assert.*;

import org.junit.Test;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;

public class ConfigTest {

    @Test
    public void productsAreFoundByFriendlyAndModelName() {
        assertEquals(2, ReleaseConfig.getProducts().size());
        ProductConfig byFriendly = ReleaseConfig.getProductConfig(Sim.N100);
        // The friendly name and the model name lead to the very same ProductConfig object. The
        // lookup is case-sensitive, so "n100" finds nothing, and a null name gives null instead of
        // throwing.
        assertSame(byFriendly, ReleaseConfig.getProductConfig("N100"));
        assertNull(ReleaseConfig.getProductConfig("n100"));
        assertNull(ReleaseConfig.getProductConfig(null));
        assertEquals(1, byFriendly.getPrinterType());
        assertEquals(9100, ReleaseConfig.getProductConfig("S200").getNetworkPort());
        assertTrue(ReleaseConfig.getDriverRootPath().endsWith("stubs/driver/"));
        assertEquals("acmenet", ReleaseConfig.getnetbackend());
        assertTrue(ReleaseConfig.getxPT_launcherscript().endsWith("stubs/maintenance"));
    }

    @Test
    public void urlsAppsAndHelpFilesAreReadFromTheProductXml() {
        ProductConfig pc = ReleaseConfig.getProductConfig(Sim.N100);
        assertEquals("http://www.example.com/register?model=N100", pc.getRegistrationURL());
        assertEquals("http://www.example.com/printers/n100", pc.getHomePageURL());
        // The getters give "" rather than null for a URL or help file that the product has none
        // of.
        assertEquals("", pc.getSuppliesURL());
        assertEquals("file:///opt/acme/printer/bin/maintenance", pc.getPrinterToolBoxApplicationPath());
        assertEquals("/opt/acme/printer/docs/help/inklow.html", pc.getInkLowHelp());
        assertEquals("", pc.getCartridgeMissingHelp());
    }
}
