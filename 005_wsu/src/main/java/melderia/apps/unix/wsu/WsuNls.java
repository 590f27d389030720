package melderia.apps.unix.wsu;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The texts of the wireless setup utility, from melderia/apps/unix/wsu/props/WSU.properties.
 */
public class WsuNls {

    private static ResourceBundle mBundle = ResourceBundle.getBundle("melderia/apps/unix/wsu/props/WSU");

    public String getNls(String key) {
        return mBundle.getString(key);
    }

    /**
     * The text of key with {0}, {1}... replaced by the arguments.
     */
    static String format(String key, Object... arguments) {
        return MessageFormat.format(mBundle.getString(key).replace("'", "''"), arguments);
    }
}
