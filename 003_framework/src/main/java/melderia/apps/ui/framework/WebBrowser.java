package melderia.apps.ui.framework;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import melderia.apps.core.device.util.PrinterWeb;

/**
 * Shows a web page to the user with the browser. When no browser can be started, the page's
 * address is shown instead, for the user to open.
 */
public class WebBrowser {

  public WebBrowser(JFrame owner, boolean modal, String url) {
    if (!new PrinterWeb(url, false).openInDefaultBrowser(url)) {
      JOptionPane.showMessageDialog(owner, url);
    }
  }
}
