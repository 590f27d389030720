/*
 * Drives two installer dialogs as a user would. Each blocking call runs on its own thread through
 * Gui.start, while the test finds and presses buttons by text. It then joins that thread for at
 * most 5 s and checks what the call returned.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;

import org.junit.Test;

public class DialogsTest {

    /**
     * Sets the text on the event thread, then sends a key-release event so the field's key
     * listeners run as they would after typing.
     */
    private void type(String password) {
        Gui.waitFor(() -> Gui.find(JPasswordField.class, f -> true) != null);
        JPasswordField field = Gui.find(JPasswordField.class, f -> true);
        Gui.onEdt(() -> {
            field.setText(password);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a'));
        });
    }

    @Test
    public void passwordDialogReturnsTheTypedPasswordOrNothingOnCancel() throws Exception {
        AdminPasswordDialog dialog = new AdminPasswordDialog(null, true);
        String[] answer = new String[1];
        Thread t = Gui.start(() -> answer[0] = dialog.showIt(true));
        Gui.button("Cancel");
        // OK is expected to be disabled before anything is typed.
        assertFalse(Gui.enabled("OK"));
        type("secret");
        Gui.click("OK");
        t.join(5000);
        assertEquals("secret", answer[0]);

        t = Gui.start(() -> answer[0] = dialog.showIt(false));
        type("other");
        Gui.click("Cancel");
        t.join(5000);
        // Cancel yields an empty string rather than the text that was typed.
        assertEquals("", answer[0]);
    }

    @Test
    public void abortDialogAbortsOnNoOnly() throws Exception {
        boolean[] abort = new boolean[1];
        Thread t = Gui.start(() -> abort[0] = new AbortInstallation(null, true).isAbortInstallation());
        Gui.click("No");
        t.join(5000);
        // No answers true for abort, and Yes answers false below.
        assertTrue(abort[0]);
        t = Gui.start(() -> abort[0] = new AbortInstallation(null, true).isAbortInstallation());
        Gui.click("Yes");
        t.join(5000);
        assertFalse(abort[0]);
    }
}
