package melderia.apps.ui.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * A busy animation shown in a label while something runs in the background: the label turns
 * through the frames of a spinner until stop().
 */
public class LexBusyIcon implements ActionListener {

  private static final String[] FRAMES = {"|", "/", "-", "\\"};
  private JLabel mLabel = null;
  private Timer mTimer = new Timer(150, this);
  private int mFrame = 0;

  public void assignedToLabel(JLabel label) {
    mLabel = label;
  }

  public void start() {
    mTimer.start();
  }

  public void stop() {
    mTimer.stop();
    if (mLabel != null) {
      mLabel.setText("");
    }
  }

  public void actionPerformed(ActionEvent e) {
    if (mLabel != null) {
      mFrame = (mFrame + 1) % FRAMES.length;
      mLabel.setText(FRAMES[mFrame]);
    }
  }
}
