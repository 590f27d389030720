package melderia.apps.tools.os;

import java.io.IOException;

/**
 * Runs a shell command as root through su, answering su's password prompt. su reads the password
 * from a terminal, so it runs inside script, which gives it one.
 */
public class SuProcessRunner extends ProcessRunner {

    public ProcessStatus run(String shellCommand, String rootPassword) {
        String script = PathFinder.find("script");
        String su = PathFinder.find("su");
        if (script == null || su == null || shellCommand == null) {
            return ProcessStatus.EXECUTE_FAILED;
        }
        try {
            ProcessBuilder pb = new ProcessBuilder(script, "-qec",
                    su + " root -c " + quote(shellCommand), "/dev/null");
            pb.redirectErrorStream(true);
            return execute(pb.start(), rootPassword == null ? "" : rootPassword);
        } catch (IOException e) {
            return ProcessStatus.EXECUTE_FAILED;
        }
    }

    /**
     * True when su accepts the password for root.
     */
    public boolean isRootPassword(String rootPassword) {
        return run("true", rootPassword) == ProcessStatus.EXECUTE_COMPLETED;
    }

    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
