/*
 * Builds a BorderLayout panel whose north edge holds a banner image picked once at construction.
 * The no-argument constructor passes false, taking the large-header path, which uses a generic
 * ribbon when ReleaseConfig reports either of two listed manufacturers and the default ribbon
 * otherwise.
 */
package melderia.apps.ui.framework;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import melderia.apps.tools.config.ReleaseConfig;

public class LxkPanel extends JPanel {
  /** The layout manager for the panel */
  private BorderLayout layout;
  private JLabel logo;
  /** Display the small header image? */
  private boolean isSmallHeader = false;
  
  public LxkPanel() {
    this(false);
  }

  public LxkPanel(boolean isSmallHeader) {
    super();
    this.isSmallHeader = isSmallHeader;
    // The layout must be installed first, because the banner is added with the BorderLayout.NORTH
    // constraint.
    this.initializePanelLayout();
    this.initializeBanner();
  }

  /** Initialize the panel layout. */
  private void initializePanelLayout() {
    layout = new BorderLayout();
    this.setLayout(layout);
  }

  private void initializeBanner() {
    if (!this.isSmallHeader) {
      String manufacturer = ReleaseConfig.getManufacturer();
      // A null manufacturer falls through to the default ribbon instead of failing.
      if (manufacturer != null && (manufacturer.equals("Dell") || manufacturer.equals("Printer"))) {
        logo = new JLabel(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/ribbon_generic.png")));
      } else {
        logo = new JLabel(new ImageIcon(getClass().getResource("/melderia/apps/ui/framework/images/ribbon.png")));
      }
    } else {
      logo = new JLabel(new ImageIcon(getClass().getResource( "/melderia/apps/applistmanager/images/header.png" )));
    }
    
    add(logo, BorderLayout.NORTH);
  }
  
}
