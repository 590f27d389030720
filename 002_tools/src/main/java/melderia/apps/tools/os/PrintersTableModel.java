package melderia.apps.tools.os;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.table.AbstractTableModel;

import melderia.apps.tools.config.ProductConfig;
import melderia.apps.tools.config.ReleaseConfig;

/**
 * Table of the supported printers found on USB, on the network or on both. refresh() discovers
 * them on the calling worker thread; updateTable(), on the event thread, shows what it found.
 */
public class PrintersTableModel extends AbstractTableModel {

    public static enum ContentType {
        Usb,
        Network,
        UsbAndNetwork
    }

    private static final String BACKEND_DIR = "/usr/lib/cups/backend/";
    /** A device line of a CUPS backend: class, URI, "make and model", "info" and more. */
    private static final Pattern DEVICE_LINE = Pattern.compile("^\\S+\\s+(\\S+)\\s+\"([^\"]*)\"\\s+\"([^\"]*)\".*");

    private String[] mColumnNames;
    private ContentType mContentType = ContentType.Usb;
    private String mPassword = "";
    private volatile List<String[]> mFound = new ArrayList<String[]>();
    private List<String[]> mRows = new ArrayList<String[]>();

    public PrintersTableModel(String[] columnNames) {
        mColumnNames = columnNames;
    }

    public void setContentType(ContentType contentType) {
        mContentType = contentType;
    }

    /**
     * The root password, used to list the network printers when the backend can only run as root.
     */
    public void setPassword(String password) {
        mPassword = password == null ? "" : password;
    }

    /**
     * Discovers the printers; they are shown on the next updateTable().
     * @return how many printers were found
     */
    public int refresh() {
        List<String[]> found = new ArrayList<String[]>();
        if (mContentType != ContentType.Network) {
            for (String attached : LSDevice.getUSBPrinterModelPortAttached()) {
                String[] fields = attached.split("===");
                if (mContentType == ContentType.Usb) {
                    found.add(new String[] {fields[0]});
                } else {
                    found.add(new String[] {fields[0] + " (" + fields[2] + ")", "usb"});
                }
            }
        }
        if (mContentType != ContentType.Usb) {
            for (String[] printer : discoverNetwork()) {
                if (mContentType == ContentType.Network) {
                    found.add(printer);
                } else {
                    found.add(new String[] {printer[0] + " (" + printer[1] + ")", "network"});
                }
            }
        }
        mFound = found;
        return found.size();
    }

    /**
     * Runs the driver's network backend as CUPS does to list devices, and keeps the supported
     * printers on that backend as {friendly name, address}.
     */
    private List<String[]> discoverNetwork() {
        List<String[]> printers = new ArrayList<String[]>();
        String netbackend = ReleaseConfig.getnetbackend();
        String backend = BACKEND_DIR + netbackend;
        ProcessRunner r = new ProcessRunner();
        if (r.run(backend) != ProcessRunner.ProcessStatus.EXECUTE_COMPLETED && !mPassword.isEmpty()) {
            r = new SuProcessRunner();
            ((SuProcessRunner) r).run(backend, mPassword);
        }
        for (String line : r.getOutputLines()) {
            Matcher m = DEVICE_LINE.matcher(line.trim());
            if (!m.matches() || !m.group(1).startsWith(netbackend + "://")) {
                continue;
            }
            ProductConfig pc = ReleaseConfig.getProductConfig(m.group(2));
            if (pc != null) {
                printers.add(new String[] {pc.getFriendlyName(), m.group(1).substring(netbackend.length() + 3)});
            }
        }
        return printers;
    }

    /**
     * Shows the printers of the last refresh().
     */
    public void updateTable() {
        mRows = mFound;
        fireTableDataChanged();
    }

    @Override
    public String getColumnName(int column) {
        return mColumnNames[column];
    }

    public int getRowCount() {
        return mRows.size();
    }

    public int getColumnCount() {
        return mColumnNames.length;
    }

    public Object getValueAt(int row, int column) {
        return mRows.get(row)[column];
    }
}
