package melderia.apps.core.device.printer;

/**
 * How a print queue reaches its printer.
 */
public enum PortType {
    NETWORK,
    USB
}
