package melderia.apps.core.device.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melderia.apps.tools.config.ReleaseConfig;
import melderia.apps.tools.os.LSDevice;

/**
 * The CUPS queues whose printers are reached over USB or the network and whose PPD matches.
 */
public class PrintQueueList {

    private List<PrintQueue> mQueues = new ArrayList<PrintQueue>();

    /**
     * Lists the USB and network queues whose PPD attribute equals or contains one of the values.
     */
    public void setAttachedPrinters(String ppdAttribute, List<String> values) {
        List<String> protocols = Arrays.asList("usb://", ReleaseConfig.getnetbackend() + "://", "socket://");
        mQueues = new ArrayList<PrintQueue>();
        for (String entry : LSDevice.getAttachedQueues(protocols, ppdAttribute, values)) {
            int sep = entry.indexOf("::");
            mQueues.add(new PrintQueue(entry.substring(0, sep), entry.substring(sep + 2)));
        }
    }

    public List<PrintQueue> get() {
        return mQueues;
    }
}
