/*
 * Builds a modal dialog around an IPopupPage: the page fills the centre when it is a Component,
 * with a right-aligned row of Retry, Cancel and OK below it. Each button calls the matching page
 * callback. Cancel and OK then dispose of the dialog, while Retry leaves it open.
 */
package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog hosting an IPopupPage above OK, Cancel and Retry. OK and Cancel close it after the
 * page's onOk or onCancel; Retry leaves it open after onRetry.
 */
public class PopupDialog extends JDialog {

  public PopupDialog(Frame owner, String title, final IPopupPage page) {
    // The third argument makes the dialog modal, so showing it blocks the caller until the dialog
    // is disposed.
    super(owner, title, true);
    ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
    if (page instanceof Component) {
      getContentPane().add((Component) page, BorderLayout.CENTER);
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton retry = new JButton(bundle.getString("Retry"));
    JButton cancel = new JButton(bundle.getString("Cancel"));
    JButton ok = new JButton(bundle.getString("OK"));
    retry.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        page.onRetry();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        page.onCancel();
        dispose();
      }
    });
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        page.onOk();
        dispose();
      }
    });
    buttons.add(retry);
    buttons.add(cancel);
    buttons.add(ok);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    // Called after the buttons are in place and before pack, so the page can reach the finished
    // dialog and anything it adds is included in the packed size.
    page.onInit(this);
    pack();
    setLocationRelativeTo(owner);
  }
}
