package melderia.apps.unix.wsu;

import java.util.ArrayList;
import java.util.List;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.ProcessRunner;

/**
 * Talks to a printer attached by USB through the driver package's wireless helper: the networks
 * the printer sees, and joining one of them.
 */
public class WirelessSetup {

    private static String WSU_SETUP_PATH = ReleaseConfig.getDriverRootPath() + "bin/.scripts/wsuSetup.sh";

    private String mMessage = "";

    /**
     * @return true when the model's product config gives it wireless support
     */
    public static boolean isWirelessSupported(String model) {
        ProductConfig pc = ReleaseConfig.getProductConfig(model);
        return pc != null && pc.getWifiSupport() != 0;
    }

    /**
     * @return the networks the printer at that USB URI sees, each {ssid, security}
     */
    public List<String[]> scan(String usbUri) {
        List<String[]> networks = new ArrayList<String[]>();
        ProcessRunner r = new ProcessRunner();
        if (usbUri != null && r.run(WSU_SETUP_PATH, "scan", usbUri) == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED) {
            for (String line : r.getOutputLines()) {
                String[] network = line.split(";", -1);
                if (network.length >= 2 && !network[0].isEmpty()) {
                    networks.add(new String[] {network[0], network[1]});
                }
            }
        }
        return networks;
    }

    /**
     * Sends the wireless settings to the printer and waits for it to join.
     * @return the printer's network address, or null when it did not join (see getMessage)
     */
    public String join(String model, String usbUri, String ssid, String security, String key) {
        mMessage = "";
        if (model == null || usbUri == null || ssid == null || security == null) {
            return null;
        }
        ProcessRunner r = new ProcessRunner();
        r.m_timeOut = 60;
        ProcessRunner.ProcessStatus status = r.run(WSU_SETUP_PATH, "join", model, usbUri, ssid, security, key == null ? "" : key);
        List<String> lines = r.getOutputLines();
        mMessage = lines.isEmpty() ? "" : lines.get(lines.size() - 1);
        return status == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED ? mMessage : null;
    }

    /**
     * @return the last line the helper printed on the last join
     */
    public String getMessage() {
        return mMessage;
    }
}
