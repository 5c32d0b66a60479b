/*
 * Tests the feedback screen. Typed text is sent to the test server together with the signed-in
 * email, and both success and failure toast and then return to HomePage. A display shadow fakes a
 * shown keyboard, so the layout listener on the screen's popup window can be made to raise the
 * confirm button and its shadow.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import earn.reward.swing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;

public class SendFeedbackTest extends AppTest {
    /**
     * Starts the screen with no intent and submits the text at once, so callers only assert the
     * outcome.
     */
    private SendFeedback send(String text) {
        SendFeedback screen = start(SendFeedback.class, null);
        screen.feedbackInput.setText(text);
        screen.confirmButton.performClick();
        return screen;
    }

    @Test
    public void sendsFeedbackAndReturnsHome() {
        String email = user("feedback");
        signIn(email);
        SendFeedback screen = send("  Great app  ");
        Intent next = awaitStarted(screen);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(toasted("Feedback sent successfully"));
        assertTrue(screen.isFinishing());
        // Surrounding spaces are trimmed before sending: "  Great app  " is stored as the email, a
        // colon and "Great app".
        assertTrue(server.feedback.contains(email + ": Great app"));
    }

    @Test
    public void refusesEmptyText() {
        // Text made only of spaces counts as empty, matching the trimming seen in the send test.
        SendFeedback screen = send("   ");
        assertTrue(toasted("Fields are empty"));
        await(() -> true);
        assertNull(started(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failureToastsAndReturnsHome() {
        // Not signed in: the server refuses the request.
        SendFeedback screen = send("Signed out");
        Intent next = awaitStarted(screen);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(toasted("Something went wrong, please try again"));
        assertTrue(screen.isFinishing());
    }

    /** The keyboard shows as the visible frame (Robolectric: the display's size) losing its height at the bottom. */
    @Implements(Display.class)
    public static class KeyboardDisplay extends ShadowDisplay {
        /**
         * Keyboard height in pixels. It is static, so a test sets it before dispatching a layout
         * pass, and it stays shared by every use of this shadow until set back to 0.
         */
        static int keyboard;

        @Implementation
        protected void getRectSize(Rect frame) {
            DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            // Reports the full display width and the display height less the keyboard; for
            // example, a 300 px keyboard shortens the frame by 300.
            frame.set(0, 0, metrics.widthPixels, metrics.heightPixels - keyboard);
        }
    }

    @Test
    @Config(shadows = KeyboardDisplay.class)
    public void keyboardLiftsConfirmWhileShown() {
        SendFeedback screen = start(SendFeedback.class, null);
        // The screen's layout listener sits on a popup window's content view, so the test waits
        // until that popup exists.
        await(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null);
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        int bar = screen.getResources().getDimensionPixelSize(screen.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        KeyboardDisplay.keyboard = 300;
        popup.getViewTreeObserver().dispatchOnGlobalLayout();
        // With a 300 px keyboard, the button's bottom margin becomes 300 minus the status bar
        // height plus 34; for a 60 px bar that is 274, and the shadow sits 2 px lower at 272.
        assertEquals(300 - bar + 34, bottomMargin(screen.confirmButton));
        assertEquals(300 - bar + 32, bottomMargin(screen.confirmShadow));
        KeyboardDisplay.keyboard = 0;
        popup.getViewTreeObserver().dispatchOnGlobalLayout();
        // Without a keyboard, the margins return to 80 and 78, keeping the same 2 px offset.
        assertEquals(80, bottomMargin(screen.confirmButton));
        assertEquals(78, bottomMargin(screen.confirmShadow));
    }

    private static int bottomMargin(View v) {
        return ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).bottomMargin;
    }

    @Test
    public void backCloses() {
        SendFeedback screen = start(SendFeedback.class, null);
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
