package melderia.apps.printerutility;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import melderia.apps.tools.Sim;
import melderia.apps.tools.os.ProcessRunner;
import melderia.apps.ui.framework.Gui;

/**
 * The simulation the programs' tests start from, what the stand-in browser and maintenance
 * utility were asked to do, and the programs' own windows.
 */
public class Printers {

    /** The simulation with one N100 on USB and an N100 and an S200 on the network. */
    public static void plugIn() throws Exception {
        Sim.usb("0;" + Sim.N100 + ";" + Sim.N100_USB);
        Sim.network("127.0.0.21;" + Sim.N100, "127.0.0.22;" + Sim.S200);
        new File(Sim.dir(), "browser.log").delete();
        new File(Sim.dir(), "maintenance.log").delete();
    }

    public static String log(String name) throws Exception {
        File f = new File(Sim.dir(), name);
        return f.exists() ? new String(Files.readAllBytes(f.toPath())) : "";
    }

    /** Waits until the stand-in's log holds the text. */
    public static void logged(String name, String text) {
        Gui.waitFor(() -> {
            try {
                return log(name).contains(text);
            } catch (Exception e) {
                return false;
            }
        });
    }

    public static String deviceUri(String queue) {
        ProcessRunner r = new ProcessRunner();
        r.run("lpstat", "-v", queue);
        return r.hasOutputLines() ? r.getOutputLines().get(0).replaceAll("^.*: ", "") : "";
    }

    /** Types into the text field of that name. */
    public static void type(String fieldName, String text) {
        Gui.waitFor(() -> Gui.find(JTextField.class, f -> fieldName.equals(f.getName())) != null);
        JTextField field = Gui.find(JTextField.class, f -> fieldName.equals(f.getName()));
        Gui.onEdt(() -> field.setText(text));
    }

    public static JComboBox<?> combo(String name) {
        return Gui.find(JComboBox.class, c -> name.equals(c.getName()));
    }

    /** Waits for a label showing that text. */
    public static void shows(String text) {
        Gui.waitFor(() -> Gui.find(JLabel.class, l -> String.valueOf(l.getText()).replaceAll("<[^>]*>", "").contains(text)) != null);
    }

    /** Lets the JVM exit again, after startProgram. */
    @SuppressWarnings("removal")
    public static void allowExit() {
        System.setSecurityManager(null);
    }

    /**
     * Runs a program's main, which ends with System.exit, on its own thread; the exit is stopped
     * and ends only that thread.
     */
    @SuppressWarnings("removal")
    public static Thread startProgram(Runnable main) {
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        return Gui.start(() -> {
            try {
                main.run();
            } catch (SecurityException e) {
                // the program's System.exit
            }
        });
    }
}
