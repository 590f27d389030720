/*
 * Builds the wizard's welcome screen from two parts: a heading enlarged by 3 points and an
 * HTML-wrapped message, both read from the printer utility resource bundle. They are stacked at
 * the top-left of a GridBagLayout pane placed at the top of a BorderLayout. The constructor loads
 * the bundle, then calls addheader before addmessage. Both methods reuse one GridBagConstraints
 * and set every field they depend on afresh.
 */
package melderia.apps.printerutility;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.tools.log.LogFactory;

public class WelcomePanel extends javax.swing.JPanel {

  private java.util.ResourceBundle props;
  private java.util.logging.Logger mLogger = LogFactory.getDefault();

  private GridBagConstraints grid;
  private JPanel pane;

  public WelcomePanel() {
    props = java.util.ResourceBundle
        .getBundle("melderia/apps/ui/printerutility/resources/bundle");
    setLayout(new BorderLayout());
    pane = new JPanel(new GridBagLayout());
    grid = new GridBagConstraints();

    addheader();
    addmessage();
    add(pane, BorderLayout.PAGE_START);
  }

  private void addheader() {
    JLabel welcomeLabel = new JLabel(props.getString("Welcome"));
    // A default 12 point label font becomes 15 points here.
    welcomeLabel.setFont(welcomeLabel.getFont().deriveFont(welcomeLabel.getFont().getSize() + 3.0f));
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.weightx = 0.5;
    grid.weighty = 0.5;
    grid.gridx = 0;
    grid.gridy = 0;
    grid.insets = new Insets(10, 10, 0, 10);
    grid.anchor = GridBagConstraints.FIRST_LINE_START;
    pane.add(welcomeLabel, grid);
  }

  private void addmessage() {
    JLabel welcomeMessage = new JLabel();
    String message = new String("<html>"
        + props.getString("You_will_be_guided_in_configuring_your_printer_for_use") + "</html>");
    welcomeMessage.setText(message);
    welcomeMessage.setFont(welcomeMessage.getFont().deriveFont(
        welcomeMessage.getFont().getStyle() & 0, welcomeMessage.getFont().getSize() + 0.0f));
    welcomeMessage.setHorizontalTextPosition(SwingConstants.LEADING);
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.weightx = 0.5;
    grid.weighty = 0.5;
    grid.gridx = 0;
    // Row 1 is left empty and collapses to zero height, so only the 30 pixel top inset separates
    // the message from the heading.
    grid.gridy = 2;
    grid.insets = new Insets(30, 10, 10, 10);
    grid.anchor = GridBagConstraints.FIRST_LINE_START;
    pane.add(welcomeMessage, grid);
  }

}
