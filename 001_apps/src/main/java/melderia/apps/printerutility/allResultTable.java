package melderia.apps.printerutility;

/**
 * The two-column table card of PrinterSelectionAllPanel, printer name and connection type. It is
 * the network results table, whose model PrinterSelectionAll replaces with its own.
 */
public class allResultTable extends NetBackendResultTable
{
}
