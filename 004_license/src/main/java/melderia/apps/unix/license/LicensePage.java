/*
 * Wizard page that builds its content on first activation: a title, the licence text in a
 * read-only wrapped area and two radio buttons with Decline preselected. Every activation and
 * every radio click sets Next from whether Accept is selected, and validation demands the same, so
 * the wizard moves on only after acceptance. onNext records the acceptance through License, and
 * showLicense reports whether that has already happened. Back and Help are hidden.
 */
package melderia.apps.unix.license;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.UUID;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import melderia.apps.ui.framework.WizardPageAdapter;

/**
 * Wizard page showing the licence with accept and decline choices. Next is enabled only once the
 * licence is accepted; it then records the acceptance and goes to the page set by setNextPage.
 */
public class LicensePage extends WizardPageAdapter implements ActionListener {

  /**
   * The random suffix makes the identifier differ each time the class is loaded.
   */
  public static String IDENTIFIER = "melderia.apps.unix.license.LicensePage:" + UUID.randomUUID().toString();

  private License mLicense = new License();
  private String mNextPage = null;
  /**
   * Ensures the content is built only on the first activation.
   */
  private boolean bActivated = false;
  private JRadioButton mAccept;
  private JRadioButton mDecline;

  public LicensePage() {
    super(IDENTIFIER);
  }

  /**
   * @return true while the user has not accepted the licence yet
   */
  public boolean showLicense() {
    return !mLicense.AcceptLicenseFileExists();
  }

  public void setNextPage(String nextPage) {
    mNextPage = nextPage;
  }

  public void onWizardPageActivate() {
    if (!bActivated) {
      bActivated = true;
      ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/unix/license/LicensePage");
      JPanel panel = new JPanel(new BorderLayout(0, 10));
      panel.setPreferredSize(new Dimension(665, 425));
      panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      JLabel title = new JLabel("<html><b>" + bundle.getString("title") + "</b><br>" + bundle.getString("instructions") + "</html>");
      title.setFont(title.getFont().deriveFont(Font.PLAIN));
      panel.add(title, BorderLayout.NORTH);

      String text = mLicense.getLicense();
      // A null licence text shows an empty area.
      JTextArea licenseText = new JTextArea(text == null ? "" : text);
      licenseText.setEditable(false);
      licenseText.setLineWrap(true);
      licenseText.setWrapStyleWord(true);
      // Putting the caret at 0 keeps the scroll pane at the top of the licence.
      licenseText.setCaretPosition(0);
      panel.add(new JScrollPane(licenseText), BorderLayout.CENTER);

      mAccept = new JRadioButton(bundle.getString("accept"));
      mDecline = new JRadioButton(bundle.getString("decline"), true);
      ButtonGroup group = new ButtonGroup();
      group.add(mAccept);
      group.add(mDecline);
      mAccept.addActionListener(this);
      mDecline.addActionListener(this);
      JPanel choices = new JPanel(new GridLayout(2, 1));
      choices.add(mAccept);
      choices.add(mDecline);
      panel.add(choices, BorderLayout.SOUTH);
      // Added to the adapter's BorderLayout without a constraint, so it fills the centre.
      add(panel);
    }
    // Runs on every activation, after the wizard has applied isNextButtonEnabled, so returning to
    // the page restores Next from the current choice.
    getWizardService().setNextButtonEnable(mAccept.isSelected());
  }

  public void actionPerformed(ActionEvent e) {
    getWizardService().setNextButtonEnable(mAccept.isSelected());
  }

  /**
   * Wizard calls this before validation, so acceptance is recorded only when Accept is selected,
   * which is also when the page validates.
   */
  public void onNext() {
    if (mAccept.isSelected()) {
      mLicense.createAcceptLicenseFile();
    }
  }

  public boolean onWizardPageValidate() {
    return mAccept.isSelected();
  }

  public Object getNextWizardPage() {
    return mNextPage;
  }

  public boolean isNextButtonEnabled() {
    // Before the first activation the buttons do not exist yet, so Next starts out disabled.
    return mAccept != null && mAccept.isSelected();
  }

  public boolean isBackButtonVisible() {
    return false;
  }

  public boolean isHelpButtonVisible() {
    return false;
  }
}
