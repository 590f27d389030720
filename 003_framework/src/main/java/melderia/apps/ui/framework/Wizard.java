/*
 * Keeps pages in a WizardModel keyed by identifier and shows each page as a CardLayout card named
 * String.valueOf(identifier), so a page's model key and its card name always match. The buttons
 * move between pages through next() and back(), which call the page's callbacks, ask it to
 * validate and then activate the target page through goTo. Window work runs through onEventThread,
 * which waits for the work to finish. Button changes a page requests through the shared Service go
 * through later, which queues them when the caller is not on the event thread.
 */
package melderia.apps.ui.framework;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A wizard window: the banner above the current page, and Help, Back, Next (Finish on a page with
 * no next page) and Cancel below it. Every page shares the wizard's one service. All the window's
 * work runs on the event thread, whichever thread calls.
 */
public class Wizard implements IWizardView {

  /**
   * Logs identifiers that name no added page, in setCurrentWizardPage and goTo.
   */
  private static Logger mLogger = Logger.getLogger(Wizard.class.getName());

  /**
   * Supplies the button labels and the help title, and chooses between the Next and Finish texts.
   */
  private ResourceBundle mBundle = ResourceBundle.getBundle("melderia/apps/ui/framework/FrameworkUI");
  private WizardModel mModel = new WizardModel();
  /**
   * One service per wizard, handed to every page in addWizardPage, so values set by one page can
   * be read by the others.
   */
  private Service mService = new Service();
  /**
   * A list, so a page added twice gets onWizardClose twice.
   */
  private List<IWizardPage> mPagesToNotify = new ArrayList<IWizardPage>();
  /**
   * True from showModal until close. It makes repeated close calls no-ops and decides whether
   * setCurrentWizardPage also activates the page.
   */
  private boolean mOpen = false;

  private JDialog mDialog;
  private JPanel mPages;
  private JButton mHelpButton;
  private JButton mBackButton;
  private JButton mNextButton;

  /**
   * Building on the event thread with a wait means every component field is set by the time the
   * constructor returns.
   */
  public Wizard(final String title) {
    onEventThread(new Runnable() {
      public void run() {
        initComponents(title);
      }
    });
  }

  private void initComponents(String title) {
    mDialog = new JDialog((Frame) null, title);
    // The window's close box does nothing by itself; the listener below routes it through close(),
    // so pages are notified exactly as they are on Cancel.
    mDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    mDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        close();
      }
    });
    mPages = new JPanel(new CardLayout());
    mPages.setPreferredSize(new Dimension(680, 440));

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    mHelpButton = addButton(buttons, "Help", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // String.valueOf turns the current page's help object into the message text.
        JOptionPane.showMessageDialog(mDialog, String.valueOf(mModel.getCurrentWizardPage().getHelp()),
            mBundle.getString("Help"), JOptionPane.INFORMATION_MESSAGE);
      }
    });
    mBackButton = addButton(buttons, "Back", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        back();
      }
    });
    mNextButton = addButton(buttons, "Next", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        next();
      }
    });
    addButton(buttons, "Cancel", new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        close();
      }
    });

    // Holds the page cards in the centre and the button row at the bottom.
    LxkPanel banner = new LxkPanel();
    banner.add(mPages, BorderLayout.CENTER);
    banner.add(buttons, BorderLayout.SOUTH);
    mDialog.setContentPane(banner);
  }

  /**
   * Buttons are named "wizard." and their bundle key in lower case, e.g. "wizard.next".
   */
  private JButton addButton(JPanel panel, String key, ActionListener action) {
    JButton button = new JButton(mBundle.getString(key));
    button.setName("wizard." + key.toLowerCase());
    button.addActionListener(action);
    panel.add(button);
    return button;
  }

  public void addWizardPage(final IWizardPage page) {
    // A page with an identifier already in the model replaces the earlier entry.
    mModel.addWizardPage(page);
    page.setWizardService(mService);
    // Pages that are not Components are still kept in the model and get the service, but they get
    // no card to show.
    if (page instanceof Component) {
      onEventThread(new Runnable() {
        public void run() {
          mPages.add((Component) page, String.valueOf(page.getWizardPageIdentifier()));
        }
      });
    }
  }

  public void setPageToNotify(IWizardPage page) {
    mPagesToNotify.add(page);
  }

  public void setPageIcon(final String resource) {
    // Resolved relative to this class unless the path starts with "/". If the resource is missing,
    // the icon is left unchanged.
    final URL url = getClass().getResource(resource);
    if (url != null) {
      onEventThread(new Runnable() {
        public void run() {
          mDialog.setIconImage(new ImageIcon(url).getImage());
        }
      });
    }
  }

  /**
   * Makes the page current; while the wizard shows, the page is also activated.
   */
  public void setCurrentWizardPage(final Object identifier) {
    onEventThread(new Runnable() {
      public void run() {
        IWizardPage page = mModel.getWizardPage(identifier);
        // An unknown identifier leaves the current page unchanged.
        if (page == null) {
          mLogger.warning("No wizard page " + identifier);
          return;
        }
        mModel.setCurrentWizardPage(page);
        // Before show, only the model changes; showModal activates the page later.
        if (mOpen) {
          activate(page);
        }
      }
    });
  }

  public WizardModel getModel() {
    return mModel;
  }

  public void show() {
    showModal(true);
  }

  /**
   * Shows the wizard and activates its current page. Modal, it returns when the wizard has
   * closed; otherwise at once.
   */
  public void showModal(final boolean modal) {
    // When modal, setVisible(true) blocks until close hides the window. A caller off the event
    // thread therefore waits inside invokeAndWait until the wizard closes.
    onEventThread(new Runnable() {
      public void run() {
        mOpen = true;
        mDialog.setModal(modal);
        if (mModel.getCurrentWizardPage() != null) {
          // Activation happens before pack, so content a page builds while activating is included
          // in the dialog's size.
          activate(mModel.getCurrentWizardPage());
        }
        mDialog.pack();
        // A null reference centres the window on the screen.
        mDialog.setLocationRelativeTo(null);
        mDialog.setVisible(true);
      }
    });
  }

  /**
   * Closes the window; the pages given to setPageToNotify are told so.
   */
  public void close() {
    onEventThread(new Runnable() {
      public void run() {
        // Guards against a second close, such as the window's close box after Cancel, disposing
        // and notifying again.
        if (!mOpen) {
          return;
        }
        mOpen = false;
        mDialog.setVisible(false);
        mDialog.dispose();
        for (IWizardPage page : mPagesToNotify) {
          page.onWizardClose();
        }
      }
    });
  }

  /**
   * Goes through the service, so the change is queued when the caller is not on the event thread.
   */
  public void setNextButtonEnable(boolean enable) {
    mService.setNextButtonEnable(enable);
  }

  /**
   * Next on a page with a next page, Finish on one without: the page's onNext or onFinish, then,
   * if the page validates, the next page or the end of the wizard.
   */
  private void next() {
    IWizardPage page = mModel.getCurrentWizardPage();
    if (page == null) {
      return;
    }
    // A page without a next page is on Finish: onFinish runs, and only if the page then validates
    // does the wizard close.
    if (page.getNextWizardPage() == null) {
      page.onFinish();
      if (page.onWizardPageValidate()) {
        close();
      }
    } else {
      // The callback runs before validation on every press, so a rejected press still calls
      // onNext, and validation sees whatever the callback changed.
      page.onNext();
      if (page.onWizardPageValidate()) {
        goTo(page.getNextWizardPage());
      }
    }
  }

  private void back() {
    IWizardPage page = mModel.getCurrentWizardPage();
    if (page == null) {
      return;
    }
    // Back calls no validation; a page without a back page stays current after onBack.
    page.onBack();
    Object backPage = page.getBackWizardPage();
    if (backPage != null) {
      goTo(backPage);
    }
  }

  private void goTo(Object identifier) {
    IWizardPage page = mModel.getWizardPage(identifier);
    // An unknown identifier leaves the current page in place.
    if (page == null) {
      mLogger.warning("No wizard page " + identifier);
      return;
    }
    mModel.setCurrentWizardPage(page);
    activate(page);
  }

  /**
   * Shows the page with the buttons it asks for, then lets it activate itself, which may change
   * the buttons again.
   */
  private void activate(IWizardPage page) {
    ((CardLayout) mPages.getLayout()).show(mPages, String.valueOf(page.getWizardPageIdentifier()));
    // The page's own is* answers are applied first, so anything a page sets through the service
    // during the callbacks below overrides them.
    mNextButton.setEnabled(page.isNextButtonEnabled());
    mNextButton.setVisible(page.isNextButtonVisible());
    mBackButton.setEnabled(page.isBackButtonEnabled());
    mBackButton.setVisible(page.isBackButtonVisible());
    mHelpButton.setEnabled(page.isHelpButtonEnabled());
    mHelpButton.setVisible(page.isHelpButtonVisible());

    // Service calls made here run at once, because later() runs directly on the event thread.
    page.preWizardPageActivate();
    page.onWizardPageActivate();
    page.postWizardPageActivate();

    // Runs after the callbacks so the text matches the page's next page as it stands after
    // activation.
    updateNextText();
    // Needed after switching cards so the new page is laid out and drawn.
    mPages.revalidate();
    mPages.repaint();
    mService.setButtonFocus(page.getButtonFocus());
  }

  /**
   * Next reads Finish on a page without a next page.
   */
  private void updateNextText() {
    IWizardPage page = mModel.getCurrentWizardPage();
    if (page != null) {
      mNextButton.setText(mBundle.getString(page.getNextWizardPage() == null ? "Finish" : "Next"));
    }
  }

  private static void onEventThread(Runnable r) {
    // Runs the task directly when already on the event thread, since invokeAndWait cannot be
    // called from that thread.
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(r);
    } catch (InterruptedException e) {
      // Restores the interrupt flag and returns without knowing whether the task has run.
      Thread.currentThread().interrupt();
    } catch (InvocationTargetException e) {
      // Runtime exceptions from the task reach the caller unchanged. Any other cause is wrapped in
      // IllegalStateException.
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    }
  }

  /**
   * Unlike onEventThread, this never waits: from another thread the task is queued and the call
   * returns at once.
   */
  private static void later(Runnable r) {
    if (SwingUtilities.isEventDispatchThread()) {
      r.run();
    } else {
      SwingUtilities.invokeLater(r);
    }
  }

  private class Service implements IWizardService {
    /**
     * Synchronized so pages on any thread can set and get values. A key that was never set gives
     * null.
     */
    private Map<String, Object> mValues = Collections.synchronizedMap(new HashMap<String, Object>());

    public void set(String key, Object value) {
      mValues.put(key, value);
    }

    public Object get(String key) {
      return mValues.get(key);
    }

    public void setNextButtonEnable(final boolean enable) {
      later(new Runnable() {
        public void run() {
          mNextButton.setEnabled(enable);
          // Re-checks the Next and Finish text together with the enabled state.
          updateNextText();
        }
      });
    }

    public void setBackButtonEnable(final boolean enable) {
      later(new Runnable() {
        public void run() {
          mBackButton.setEnabled(enable);
        }
      });
    }

    public void setBackButtonVisible(final boolean visible) {
      later(new Runnable() {
        public void run() {
          mBackButton.setVisible(visible);
        }
      });
    }

    public void setHelpButtonVisible(final boolean visible) {
      later(new Runnable() {
        public void run() {
          mHelpButton.setVisible(visible);
        }
      });
    }

    public void setButtonFocus(final int button) {
      later(new Runnable() {
        // Any value other than BACK_BUTTON focuses Next.
        public void run() {
          (button == WizardPageAdapter.BACK_BUTTON ? mBackButton : mNextButton).requestFocusInWindow();
        }
      });
    }
  }
}
