/*
 * A one-line status strip: a lowered-bevel panel holding a single label whose text setMessage
 * replaces and clearMessage blanks.
 */
package melderia.apps.printersetup.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

public class StatusBarPanel extends javax.swing.JPanel  {
   
    /** Creates new form StatusBarPanel */
    public StatusBarPanel() {
        initComponents();
    }
    
    public void setMessage(String msg)
    {
        statusLabel.setText(msg);
    }
    
    public void clearMessage()
    {
        statusLabel.setText("");
    }
    
   private void initComponents() {
    statusLabel = new JLabel();

    setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
    // Neither the panel nor its label takes focus, so keyboard traversal skips the status bar.
    setFocusable(false);
    setMaximumSize(new Dimension(500, 25));
    setPreferredSize(new Dimension(560, 25));
    setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));

    // Derives the font from the label's look-and-feel default by clearing the bold bit and taking
    // one point off the size; e.g. a bold 12 pt font becomes plain 11 pt.
    statusLabel.setFont(statusLabel.getFont().deriveFont(statusLabel.getFont().getStyle() & ~Font.BOLD, statusLabel.getFont().getSize()-1));
    statusLabel.setAlignmentX(CENTER_ALIGNMENT);
    statusLabel.setFocusable(false);
    statusLabel.setMaximumSize(new Dimension(500, 22));
    statusLabel.setName("statusLabel"); // NOI18N
    statusLabel.setPreferredSize(new Dimension(550, 22));
    statusLabel.setRequestFocusEnabled(false);
    statusLabel.setVerifyInputWhenFocusTarget(false);
    add(statusLabel);
  }

  private JLabel statusLabel;
 
}
