package melderia.apps.tools.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs a program directly, without a shell, and keeps the lines of its standard output. Its error
 * output goes to this program's own.
 */
public class ProcessRunner {

    public static enum ProcessStatus {
        /** The program ran and exited with 0. */
        EXECUTE_COMPLETED,
        /** The program could not start, exited with another code or ran past the time-out. */
        EXECUTE_FAILED
    }

    /**
     * Seconds a program may run before it is killed; 0 waits for it however long it takes.
     */
    public int m_timeOut = 0;

    private List<String> m_outputLines = new ArrayList<String>();

    /**
     * @param command the program, then its arguments. A null program is not run.
     */
    public ProcessStatus run(String... command) {
        m_outputLines = Collections.synchronizedList(new ArrayList<String>());
        if (command == null || command.length == 0 || command[0] == null) {
            return ProcessStatus.EXECUTE_FAILED;
        }
        try {
            ProcessBuilder pb = new ProcessBuilder(command);
            pb.redirectError(ProcessBuilder.Redirect.INHERIT);
            return execute(pb.start(), null);
        } catch (IOException e) {
            return ProcessStatus.EXECUTE_FAILED;
        }
    }

    /**
     * Collects the output of a started process and waits for its end. When answer is given, it is
     * written once to the program's input as soon as the program prompts for it, that is, when its
     * output so far ends with ':' and no line break.
     */
    protected ProcessStatus execute(final Process process, final String answer) {
        Thread reader = new Thread() {
            public void run() {
                StringBuilder line = new StringBuilder();
                boolean answered = (answer == null);
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    int c;
                    while ((c = in.read()) != -1) {
                        if (c == '\n') {
                            m_outputLines.add(line.toString().replace("\r", ""));
                            line.setLength(0);
                            continue;
                        }
                        line.append((char) c);
                        if (!answered && line.toString().trim().endsWith(":")) {
                            answered = true;
                            process.getOutputStream().write((answer + "\n").getBytes());
                            process.getOutputStream().flush();
                            line.setLength(0);
                        }
                    }
                    if (line.length() > 0) {
                        m_outputLines.add(line.toString());
                    }
                } catch (IOException e) {
                    // the program closed its output
                }
            }
        };
        reader.start();
        try {
            if (answer == null) {
                process.getOutputStream().close();
            }
            boolean ended = true;
            if (m_timeOut > 0) {
                ended = process.waitFor(m_timeOut, TimeUnit.SECONDS);
            } else {
                process.waitFor();
            }
            if (!ended) {
                process.destroyForcibly();
                return ProcessStatus.EXECUTE_FAILED;
            }
            reader.join();
            process.getOutputStream().close();
            return process.exitValue() == 0 ? ProcessStatus.EXECUTE_COMPLETED : ProcessStatus.EXECUTE_FAILED;
        } catch (InterruptedException e) {
            process.destroyForcibly();
            return ProcessStatus.EXECUTE_FAILED;
        } catch (IOException e) {
            return ProcessStatus.EXECUTE_FAILED;
        }
    }

    public List<String> getOutputLines() {
        return new ArrayList<String>(m_outputLines);
    }

    public boolean hasOutputLines() {
        return !m_outputLines.isEmpty();
    }
}
