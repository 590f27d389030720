/*
 * Exercises Wizard through its real window. Pages record each callback in events, and the wizard
 * is shown non-modally so the test thread keeps running. Buttons are pressed by their "wizard.*"
 * names through Gui, which waits for each button to be enabled. The tests check the full callback
 * order, the button state a page sets, that show() blocks until Cancel, and MessageBox's answers.
 */
package melderia.apps.ui.framework;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class WizardTest {

    /**
     * Filled on the event thread by the page callbacks and read by the test after Gui calls have
     * drained the event queue.
     */
    private List<String> events = new ArrayList<String>();
    private Wizard wizard = new Wizard("Test wizard");

    /** A page that records its callbacks and goes where it is told. */
    private class Page extends WizardPageAdapter {
        Object next;
        Object back;
        boolean valid = true;
        boolean nextEnabled = true;
        /**
         * When set, the page turns Next off through the service during its own activation, after
         * the wizard has applied isNextButtonEnabled.
         */
        boolean disableNextOnActivate = false;

        Page(String id, Object next, Object back) {
            super(id);
            this.next = next;
            this.back = back;
        }

        public void preWizardPageActivate() { events.add("pre " + getWizardPageIdentifier()); }
        public void onWizardPageActivate() {
            events.add("activate " + getWizardPageIdentifier());
            if (disableNextOnActivate) {
                getWizardService().setNextButtonEnable(false);
            }
        }
        public void postWizardPageActivate() { events.add("post " + getWizardPageIdentifier()); }
        public void onNext() { events.add("next " + getWizardPageIdentifier()); }
        public void onBack() { events.add("back " + getWizardPageIdentifier()); }
        public void onFinish() { events.add("finish " + getWizardPageIdentifier()); }
        public void onWizardClose() { events.add("close " + getWizardPageIdentifier()); }
        public boolean onWizardPageValidate() { return valid; }
        public boolean isNextButtonEnabled() { return nextEnabled; }
        public Object getNextWizardPage() { return next; }
        public Object getBackWizardPage() { return back; }
    }

    @After
    public void closeWizard() {
        // close() does nothing on a wizard that is not open, so this is harmless after a test that
        // already finished it.
        wizard.close();
    }

    private Object current() {
        return wizard.getModel().getCurrentWizardPage().getWizardPageIdentifier();
    }

    @Test
    public void nextBackAndFinishFollowThePages() {
        Page a = new Page("a", "b", null);
        Page b = new Page("b", null, "a");
        wizard.addWizardPage(a);
        wizard.addWizardPage(b);
        wizard.setPageToNotify(b);
        wizard.setCurrentWizardPage("a");
        a.getWizardService().set("key", "value");
        wizard.showModal(false);
        // Both pages hold the wizard's one service, so a value set through a is read through b,
        // and an unset key gives null.
        assertEquals("value", b.getWizardService().get("key"));
        assertNull(b.getWizardService().get("other"));

        a.valid = false;
        // onNext runs on every press, valid or not, which is why "next a" appears twice in the
        // list below.
        Gui.click("wizard.next");
        assertEquals("a", current());
        a.valid = true;
        Gui.click("wizard.next");
        assertEquals("b", current());
        // b has no next page, so the Next button reads Finish.
        assertEquals("Finish", Gui.button("wizard.next").getText());

        Gui.click("wizard.back");
        assertEquals("a", current());
        Gui.click("wizard.next");
        b.valid = false;
        Gui.click("wizard.next");
        // With b invalid, Finish calls onFinish but leaves the wizard open.
        assertNotNull(Gui.find(javax.swing.JDialog.class, d -> "Test wizard".equals(d.getTitle())));
        b.valid = true;
        Gui.click("wizard.next");
        Gui.waitFor(() -> events.contains("close b"));

        // In order: activation of a, a rejected then an accepted Next, activation of b, Back to a,
        // Next to b again, a rejected then an accepted Finish, and "close b" because b was passed
        // to setPageToNotify.
        assertEquals(List.of("pre a", "activate a", "post a", "next a", "next a", "pre b", "activate b", "post b",
                "back b", "pre a", "activate a", "post a", "next a", "pre b", "activate b", "post b",
                "finish b", "finish b", "close b"), events);
    }

    @Test
    public void pageButtonsComeFirstThenThePageMayChangeThem() {
        Page a = new Page("a", "b", null);
        a.disableNextOnActivate = true;
        Page b = new Page("b", "a", "a");
        b.nextEnabled = false;
        wizard.addWizardPage(a);
        wizard.addWizardPage(b);
        wizard.setCurrentWizardPage("a");
        wizard.showModal(false);
        // a disabled Next during activation, after the wizard had enabled it from
        // isNextButtonEnabled, so the page's choice wins.
        assertFalse(Gui.enabled("wizard.next"));
        // Called from the test thread, so the change is queued; Gui.click waits until Next is
        // enabled before pressing it.
        wizard.setNextButtonEnable(true);
        Gui.click("wizard.next");
        assertEquals("b", current());
        assertFalse(Gui.enabled("wizard.next"));
        assertTrue(Gui.enabled("wizard.back"));
        // b names a next page, so the button keeps the bundle's Next text.
        assertEquals("Next >", Gui.button("wizard.next").getText());
    }

    @Test
    public void showReturnsWhenTheWizardCloses() throws Exception {
        Page a = new Page("a", null, null);
        wizard.addWizardPage(a);
        wizard.setCurrentWizardPage("a");
        // show() is modal and blocks, so it runs on its own thread. Cancel closes the wizard
        // without calling onFinish.
        Thread t = Gui.start(() -> wizard.show());
        Gui.click("wizard.cancel");
        t.join(5000);
        assertFalse(t.isAlive());
        assertFalse(events.contains("finish a"));
    }

    @Test
    public void messageBoxAnswersWithTheButtonPressed() throws Exception {
        String[] answer = new String[1];
        Thread t = Gui.start(() -> answer[0] = MessageBox.showModal(null, " ", " ", "Sure?", MessageBox.OK_CANCEL, MessageBox.QUESTION));
        // Gui.click matches these buttons by their text, which comes from the bundle labels.
        Gui.click("Cancel");
        t.join(5000);
        assertEquals("Cancel", answer[0]);
        t = Gui.start(() -> answer[0] = MessageBox.showModal(null, " ", " ", "Sure?", MessageBox.OK_CANCEL, MessageBox.QUESTION));
        Gui.click("OK");
        t.join(5000);
        assertEquals("OK", answer[0]);
    }
}
