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

    /** Each line "port;model;uri". */
    public static void usb(String... lines) throws IOException {
        Files.write(new File(dir(), "usb").toPath(), String.join("\n", lines).concat("\n").getBytes());
    }

    /** Each line "address;model". */
    public static void network(String... lines) throws IOException {
        Files.write(new File(dir(), "network").toPath(), String.join("\n", lines).concat("\n").getBytes());
    }

    public static String ppd(String file) {
        return new File(System.getProperty("user.dir"), "../stubs/driver/etc/" + file).getAbsolutePath();
    }

    public static boolean addQueue(String queue, String uri, String ppdFile) {
        return new ProcessRunner().run("lpadmin", "-p", queue, "-v", uri, "-P", ppd(ppdFile), "-E")
                == ProcessRunner.ProcessStatus.EXECUTE_COMPLETED;
    }

    public static void removeQueue(String queue) {
        new ProcessRunner().run("lpadmin", "-x", queue);
    }
}
