package melderia.apps.ui.framework;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Modal message boxes that answer with the name of the button pressed.
 */
public class MessageBox {

  /** Buttons: OK and Cancel. Any other value gives OK alone. */
  public static final int OK_CANCEL = 4;
  /** Icon: a question. Any other value gives an information icon. */
  public static final int QUESTION = 6;

  private MessageBox() {
  }

  /**
   * @return "OK" or "Cancel", the name of the button pressed; closing the box counts as Cancel
   */
  public static String showModal(Component parent, String title, String header, String message, int buttons, int icon) {
    ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
    String[] names = (buttons == OK_CANCEL) ? new String[] {"OK", "Cancel"} : new String[] {"OK"};
    String[] labels = new String[names.length];
    for (int i = 0; i < names.length; i++) {
      labels[i] = bundle.getString(names[i]);
    }
    String text = "<html><b>" + header + "</b><br>" + message + "</html>";
    int type = (icon == QUESTION) ? JOptionPane.QUESTION_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
    int choice = JOptionPane.showOptionDialog(parent, text, title, JOptionPane.DEFAULT_OPTION, type, null, labels, labels[0]);
    return choice >= 0 ? names[choice] : "Cancel";
  }
}
