package melderia.apps.core.device.util;

import java.io.IOException;
import java.util.logging.Logger;

import melderia.apps.tools.log.LogFactory;
import melderia.apps.tools.os.LSDevice;
import melderia.apps.tools.os.PathFinder;

/**
 * Opens web pages with the browser: the printer's own pages at its network address, or any URL.
 */
public class PrinterWeb {

    private static final String SHORTCUTS_PAGE = "/shortcuts";
    private Logger mLogger = LogFactory.getDefault();
    private String mQueueOrAddress;
    private boolean mIsQueue;

    /**
     * @param queueOrAddress a queue name when isQueue, else the printer's network address
     */
    public PrinterWeb(String queueOrAddress, boolean isQueue) {
        mQueueOrAddress = queueOrAddress;
        mIsQueue = isQueue;
    }

    /**
     * Opens the url with the first browser PathFinder finds, without waiting for it.
     * @return false when there is no browser or it cannot start
     */
    public boolean openInDefaultBrowser(String url) {
        String[] browsers = PathFinder.findBrowsers();
        if (browsers == null) {
            mLogger.info("No browser found to open " + url);
            return false;
        }
        try {
            new ProcessBuilder(browsers[0], url).inheritIO().start();
            return true;
        } catch (IOException e) {
            mLogger.info("Cannot start " + browsers[0] + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Opens the printer's shortcuts page, at the address of the queue's device URI or the address
     * given.
     */
    public boolean openShortCuts() {
        String address = mIsQueue ? LSDevice.getNetworkPort(mQueueOrAddress) : mQueueOrAddress;
        if (address == null || address.isEmpty()) {
            mLogger.info("No network address for " + mQueueOrAddress);
            return false;
        }
        return openInDefaultBrowser("http://" + address + SHORTCUTS_PAGE);
    }
}
