package melderia.apps.tools.log;

import java.util.logging.Logger;

/**
 * Hands out the java.util.logging loggers of the tools and applications. The default logger is the
 * one named last through setDefaultAndGet.
 */
public class LogFactory {

    private static Logger mDefault = Logger.getLogger("melderia.apps");

    private LogFactory() {
    }

    public static synchronized Logger getDefault() {
        return mDefault;
    }

    /**
     * Makes the logger of that name the default one and returns it.
     */
    public static synchronized Logger setDefaultAndGet(String name) {
        mDefault = Logger.getLogger(name);
        return mDefault;
    }
}
