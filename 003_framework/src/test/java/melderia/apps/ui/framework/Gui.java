package melderia.apps.ui.framework;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Finds and presses the components of the windows on screen, on the event thread, as a user
 * would.
 */
public class Gui {

    public static void onEdt(Runnable r) {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The first showing component of that type that the test accepts, or null. */
    public static <T extends Component> T find(final Class<T> type, final Predicate<T> test) {
        final Object[] found = new Object[1];
        onEdt(new Runnable() {
            public void run() {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && found[0] == null) {
                        found[0] = search(w, type, test);
                    }
                }
            }
        });
        return type.cast(found[0]);
    }

    private static <T extends Component> T search(Component c, Class<T> type, Predicate<T> test) {
        if (type.isInstance(c) && c.isShowing() && test.test(type.cast(c))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                T t = search(child, type, test);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A button by its name, or else by its text (without html tags), waiting up to 10 s. */
    public static AbstractButton button(final String nameOrText) {
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return findButton(nameOrText) != null;
            }
        });
        return findButton(nameOrText);
    }

    private static AbstractButton findButton(final String nameOrText) {
        return find(AbstractButton.class, new Predicate<AbstractButton>() {
            public boolean test(AbstractButton b) {
                return nameOrText.equals(b.getName())
                        || (b.getText() != null && b.getText().replaceAll("<[^>]*>", "").trim().equals(nameOrText));
            }
        });
    }

    /** Presses the button once it is enabled. */
    public static void click(String nameOrText) {
        onEdt(pressWhenEnabled(nameOrText));
    }

    /** Presses the button without waiting for what it does, e.g. for a button that opens a modal window. */
    public static void clickLater(String nameOrText) {
        SwingUtilities.invokeLater(pressWhenEnabled(nameOrText));
    }

    private static Runnable pressWhenEnabled(String nameOrText) {
        final AbstractButton b = button(nameOrText);
        waitFor(new BooleanSupplier() {
            public boolean getAsBoolean() {
                return b.isEnabled();
            }
        });
        return new Runnable() {
            public void run() {
                b.doClick();
            }
        };
    }

    public static boolean enabled(String nameOrText) {
        final AbstractButton b = button(nameOrText);
        final boolean[] on = new boolean[1];
        onEdt(new Runnable() {
            public void run() {
                on[0] = b.isEnabled() && b.isVisible();
            }
        });
        return on[0];
    }

    /** Waits up to 10 s for the condition, with the event queue drained after each look. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            onEdt(new Runnable() {
                public void run() {
                }
            });
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs a call that blocks in a modal dialog on its own thread. */
    public static Thread start(Runnable blocking) {
        Thread t = new Thread(blocking);
        t.start();
        return t;
    }
}
