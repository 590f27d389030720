/*
 * Polls for printer connections: a Swing timer calls the caller's listener every second, and the
 * listener can ask hasPrintersConnected, which counts supported USB models reported by LSDevice.
 * Call activateCheckerTimer before deactivateCheckerTimer, since the timer field starts null.
 */
package melderia.apps.tools.os;

import java.awt.event.ActionListener;

import javax.swing.Timer;

public class PrinterConnectionChecker
{
    ActionListener myListener = null;
    Timer myTimer = null;

    public PrinterConnectionChecker( ActionListener listener)
    {
        myListener = listener;
    }

    /*
     * Creates the timer that will check for printer connection
     * every second
     */
    public void activateCheckerTimer()
    {
        // The 1000 ms timer fires the listener on the Swing event thread.
        myTimer = new Timer(1000, myListener);
        myTimer.start();
    }

    public void deactivateCheckerTimer()
    {
        myTimer.stop();
    }

    public Timer getCheckerTimer()
    {
        return myTimer;
    }

    public boolean hasPrintersConnected()
    {
        boolean bReturn = false;

        // An empty array means no attached model passed the supported-model check.
        String[] m_detectedPrinters = LSDevice.getUSBPrinterModelAttached();
        if (m_detectedPrinters != null && m_detectedPrinters.length > 0)
        {
            bReturn = true;
        }
        return bReturn;
    }
}
