package melderia.apps.tools.cups;

/**
 * Holds the root password that the lpadmin commands of the tools run with.
 */
public class lpAdmin {

    private static String m_password = "";

    private lpAdmin() {
    }

    public static void setPassword(String password) {
        m_password = password;
    }
}
