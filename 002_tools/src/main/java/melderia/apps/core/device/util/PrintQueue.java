package melderia.apps.core.device.util;

import melderia.apps.core.device.printer.PortType;

/**
 * A CUPS queue of a supported printer and the port its device URI uses.
 */
public class PrintQueue {

    private String mQueueName;
    private String mURI;
    private PortType mPortType;

    public PrintQueue(String queueName, String uri) {
        mQueueName = queueName;
        mURI = uri;
        mPortType = uri.startsWith("usb") ? PortType.USB : PortType.NETWORK;
    }

    public String getQueueName() {
        return mQueueName;
    }

    public PortType getPortType() {
        return mPortType;
    }

    @Override
    public String toString() {
        return mQueueName + "::" + mURI;
    }
}
