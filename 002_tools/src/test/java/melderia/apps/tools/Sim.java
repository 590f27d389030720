package melderia.apps.tools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import melderia.apps.tools.os.ProcessRunner;

/**
 * Sets the state of the simulated USB bus and network that the stand-ins read, in the folder that
 * the build hands them as PRINTER_SIM_DIR, and adds and removes real CUPS queues.
 */
public class Sim {

    public static final String N100 = "Acme N100 Series";
    public static final String S200 = "Acme S200 Series";
    public static final String N100_USB = "usb://Acme/N100%20Series?serial=T1";

    public static File dir() {
        File dir = new File(System.getenv("PRINTER_SIM_DIR"));
        dir.mkdirs();
        return dir;
    }

    /** Writes one of the simulation's plain files, e.g. "wireless". */
    public static void write(String file, String... lines) throws IOException {
        Files.write(new File(dir(), file).toPath(), String.join("\n", lines).concat("\n").getBytes());
    }

    /** Each line "port;model;uri". */
    public static void usb(String... lines) throws IOException {
        write("usb", lines);
    }

    /** Each line "address;model". */
    public static void network(String... lines) throws IOException {
        write("network", lines);
    }

    public static String ppd(String file) {
        return new File(System.getProperty("user.dir"), "../stubs/driver/etc/" + file).getAbsolutePath();
    }

    public static boolean addQueue(String queue, String uri, String ppdFile) {
        return new ProcessRunner().run("lpadmin", "-p", queue, "-v", uri, "-P", ppd(ppdFile), "-E")
                == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED;
    }

    /** Removes the queues; one that does not exist is passed over. */
    public static void removeQueue(String... queues) {
        for (String queue : queues) {
            new ProcessRunner().run("lpadmin", "-x", queue);
        }
    }
}
