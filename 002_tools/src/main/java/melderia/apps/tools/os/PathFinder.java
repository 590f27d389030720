package melderia.apps.tools.os;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import melderia.apps.tools.config.ReleaseConfig;

/**
 * Finds programs on the PATH and in the system directories, where tools such as lpadmin live.
 */
public class PathFinder {

    private static final String[] SYSTEM_DIRS = {"/usr/sbin", "/sbin", "/usr/bin", "/bin"};
    private static final String[] BROWSERS = {"xdg-open", "x-www-browser", "firefox", "chromium"};

    private PathFinder() {
    }

    /**
     * @return the absolute path of the program, or null when no executable of that name is found.
     *         A path with a slash is checked as it is.
     */
    public static String find(String program) {
        if (program == null || program.isEmpty()) {
            return null;
        }
        if (program.contains("/")) {
            File f = new File(program);
            return f.isFile() && f.canExecute() ? f.getAbsolutePath() : null;
        }
        Set<String> dirs = new LinkedHashSet<String>();
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                if (!dir.isEmpty()) {
                    dirs.add(dir);
                }
            }
        }
        for (String dir : SYSTEM_DIRS) {
            dirs.add(dir);
        }
        for (String dir : dirs) {
            File f = new File(dir, program);
            if (f.isFile() && f.canExecute()) {
                return f.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * @return the paths of the browsers found, the release config's browser launcher first, or
     *         null when there is none
     */
    public static String[] findBrowsers() {
        Set<String> found = new LinkedHashSet<String>();
        String launcher = find(ReleaseConfig.getBrowserLauncher());
        if (launcher != null) {
            found.add(launcher);
        }
        for (String browser : BROWSERS) {
            String p = find(browser);
            if (p != null) {
                found.add(p);
            }
        }
        List<String> list = new ArrayList<String>(found);
        return list.isEmpty() ? null : list.toArray(new String[list.size()]);
    }
}
