/*
 * Tests the profile screen of HomePage for the user made by user("invite"). If that user's
 * completed map holds an entry, a click on invite_btn starts a chooser that wraps an ACTION_SEND
 * intent, and its text starts with "Join me on Swing". If not, the click only shows a toast and
 * starts nothing. In both cases invite_btn stays visible.
 */
package invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.HomePage;

import org.junit.Test;

public class InviteFragmentTest extends AppTest {
    @Test
    public void allowedInviteOpensShareChooser() {
        String email = user("invite");
        // The refused test below leaves out this step, and it is the only setup step in which the
        // two tests differ.
        server.user(email).completed.put("101", "done");
        HomePage home = openProfile(email);
        home.findViewById(R.id.invite_btn).performClick();
        Intent chooser = awaitStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent inside it, so the ACTION_SEND intent and its text
        // are read from EXTRA_INTENT rather than from the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me on Swing"));
        assertTrue(shown(home.findViewById(R.id.invite_btn)));
        // After the chooser has started, invite_loading must be hidden again (GONE) while
        // invite_btn shows.
        assertEquals(View.GONE, home.findViewById(R.id.invite_loading).getVisibility());
    }

    @Test
    public void refusedInviteToastsServerMessage() {
        HomePage home = openProfile(user("invite"));
        home.findViewById(R.id.invite_btn).performClick();
        await(() -> toasted("Complete a task before you invite friends."));
        // started(home) must give null here, meaning the refused click opened no chooser or other
        // activity.
        assertNull(started(home));
        assertTrue(shown(home.findViewById(R.id.invite_btn)));
    }
}
