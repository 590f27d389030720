/*
 * Builds a panel with a larger heading, an HTML-wrapped message and a checkbox, stacked in one
 * column of a GridBagLayout pane that sits at the top of a BorderLayout. All three texts come from
 * the printer utility resource bundle. The constructor loads the bundle first, then calls the
 * three add methods in order. Each add method reconfigures the one shared GridBagConstraints
 * before adding its component. Callers read the user's choice afterwards through
 * shortcutsCBChecked.
 */
package melderia.apps.printerutility;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.tools.log.LogFactory;

public class ShortcutsPanel extends javax.swing.JPanel {

  private java.util.ResourceBundle props;
  private java.util.logging.Logger mLogger = LogFactory.getDefault();

  /**
   * Shared by all three add methods, so each one sets fill, weights, cell, insets and anchor again
   * rather than relying on what the previous call left behind.
   */
  private GridBagConstraints grid;
  private JPanel pane;
  private JCheckBox shortcutsCB;

  public ShortcutsPanel() {
    // Must be loaded before the add methods run, since they all look up their texts here; a
    // missing key throws MissingResourceException.
    props = java.util.ResourceBundle
        .getBundle("melderia/apps/ui/printerutility/resources/bundle");
    setLayout(new BorderLayout());
    pane = new JPanel(new GridBagLayout());
    grid = new GridBagConstraints();

    addheader();
    addmessage();
    addcheckbox();
    // PAGE_START gives the stacked rows their preferred height at the top instead of stretching
    // them over the whole panel.
    add(pane, BorderLayout.PAGE_START);
  }

  private void addheader() {
    JLabel shortcutsLabel = new JLabel(props.getString("You_can_now_configure_your_shortcuts"));
    // Heading is 3 points larger than the default label font, so 12 becomes 15.
    shortcutsLabel.setFont(shortcutsLabel.getFont()
        .deriveFont(shortcutsLabel.getFont().getSize() + 3.0f));
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.weightx = 0.5;
    grid.weighty = 0.5;
    grid.gridx = 0;
    grid.gridy = 0;
    grid.insets = new Insets(10, 10, 0, 10);
    grid.anchor = GridBagConstraints.FIRST_LINE_START;
    pane.add(shortcutsLabel, grid);
  }

  private void addmessage() {
    JLabel shortcutsMessage = new JLabel();
    String message = new String("<html>"
        + props.getString("For_more_information_on_using_shortcuts") + "</html>");
    shortcutsMessage.setText(message);
    // ANDing the style with 0 always gives 0, which is Font.PLAIN, so any bold default is dropped
    // while the size stays the same.
    shortcutsMessage.setFont(shortcutsMessage.getFont().deriveFont(
        shortcutsMessage.getFont().getStyle() & 0, shortcutsMessage.getFont().getSize() + 0.0f));
    shortcutsMessage.setHorizontalTextPosition(SwingConstants.LEADING);
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.weightx = 0.5;
    grid.weighty = 0.5;
    grid.gridx = 0;
    // Rows 0, 2 and 8 leave gaps, but empty GridBagLayout rows have no height, so the components
    // appear in consecutive rows in that order.
    grid.gridy = 2;
    grid.insets = new Insets(30, 10, 10, 10);
    grid.anchor = GridBagConstraints.FIRST_LINE_START;
    pane.add(shortcutsMessage, grid);
  }

  private void addcheckbox() {
    shortcutsCB = new JCheckBox();
    // The html wrapper makes Swing render the bundle text as HTML on the checkbox as well.
    String message = new String("<html>" + props.getString("Add_Now") + "</html>");
    shortcutsCB.setText(message);
    shortcutsCB.setFont(shortcutsCB.getFont()
        .deriveFont(shortcutsCB.getFont().getStyle() & 0, shortcutsCB.getFont().getSize() + 0.0f));
    shortcutsCB.setHorizontalTextPosition(SwingConstants.TRAILING);
    grid.fill = GridBagConstraints.HORIZONTAL;
    grid.weightx = 0.5;
    grid.weighty = 0.5;
    grid.gridx = 0;
    grid.gridy = 8;
    grid.insets = new Insets(30, 10, 20, 10);
    grid.anchor = GridBagConstraints.FIRST_LINE_START;
    pane.add(shortcutsCB, grid);

  }

  /**
   * Reads the checkbox created in the constructor, so it can be called any time after
   * construction.
   */
  public boolean shortcutsCBChecked() {
    return shortcutsCB.isSelected ();
  }

}
