/*
 * Tests InsideAppReview for review task 104, opened with a four-star target and a feedback limit
 * of 10 to 200 characters. answer() fills the form: logo liked, name disliked, a rating and
 * feedback text, then confirm. A rating below the target needs feedback and a server check; when
 * the check passes, the task is recorded and the user returns home. A rating at the target goes
 * straight to ReviewVerification instead.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

public class InsideAppReviewTest extends AppTest {
    private String email;

    private InsideAppReview open() {
        signIn(email = user("review"));
        Intent i = new Intent(app, InsideAppReview.class).putExtra("packagename", "com.example.quiz").putExtra("taskid", "104")
                .putExtra("appiconurl", "http://127.0.0.1:8765/icons/com.example.quiz.png").putExtra("targetstars", "4")
                .putExtra("min_length", "10").putExtra("max_length", "200").putExtra("appname", "Quiz Master").putExtra("text_review", true);
        return start(InsideAppReview.class, i);
    }

    private static void answer(InsideAppReview r, float stars, String feedback) {
        r.findViewById(R.id.app_logo_like).performClick();
        r.findViewById(R.id.app_name_dislike).performClick();
        ((RatingBar) r.findViewById(R.id.ratingbar)).setRating(stars);
        ((EditText) r.findViewById(R.id.feedbackET)).setText(feedback);
        r.findViewById(R.id.confirm).performClick();
    }

    private static int image(InsideAppReview r, int id) {
        // Reads which drawable resource the image was created from, to tell selected icons from
        // normal ones.
        return Shadows.shadowOf(((ImageView) r.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lowRatingWithGoodFeedbackIsTrackedAndGoesHome() {
        InsideAppReview r = open();
        // Two stars is below the target, so the feedback goes through the server check while a
        // verifying view is shown.
        answer(r, 2, "The quiz questions are great fun.");
        assertTrue(shown(r.findViewById(R.id.verifying)));
        Intent next = awaitStarted(r);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        await(() -> server.user(email).completed.containsKey("104"));
    }

    @Test
    public void highRatingOpensStoreVerification() {
        InsideAppReview r = open();
        // Four stars meets the target, so empty feedback is accepted.
        answer(r, 4, "");
        Intent next = started(r);
        assertEquals(ReviewVerification.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.quiz", next.getStringExtra("packagename"));
        assertEquals("4", next.getStringExtra("numberofstars"));
        assertEquals("104", next.getStringExtra("taskid"));
        assertEquals("http://127.0.0.1:8765/icons/com.example.quiz.png", next.getStringExtra("app_icon"));
        assertTrue(next.getBooleanExtra("text_review", false));
        assertTrue(r.isFinishing());
    }

    @Test
    public void choicesToggleAndIncompleteOrOutOfRangeAnswersAreRefused() {
        InsideAppReview r = open();
        r.findViewById(R.id.app_logo_dislike).performClick();
        r.findViewById(R.id.app_name_like).performClick();
        // Each choice shows its chosen icon and resets its partner to the normal one.
        assertEquals(R.drawable.ic_swing_dislike, image(r, R.id.app_logo_dislike));
        assertEquals(R.drawable.ic_swing_like_normal, image(r, R.id.app_logo_like));
        assertEquals(R.drawable.ic_swing_like, image(r, R.id.app_name_like));
        // No rating is set yet, so confirm is refused.
        r.findViewById(R.id.confirm).performClick();
        assertTrue(toasted("All fields are required"));
        r.findViewById(R.id.app_logo_like).performClick();
        r.findViewById(R.id.app_name_dislike).performClick();
        assertEquals(R.drawable.ic_swing_like, image(r, R.id.app_logo_like));
        assertEquals(R.drawable.ic_swing_dislike_normal, image(r, R.id.app_logo_dislike));
        assertEquals(R.drawable.ic_swing_dislike, image(r, R.id.app_name_dislike));
        assertEquals(R.drawable.ic_swing_like_normal, image(r, R.id.app_name_like));

        // Three stars is below the four-star target, so the feedback box appears and empty
        // feedback is refused.
        answer(r, 3, "");
        assertTrue(shown(r.findViewById(R.id.feedback_layout)));
        assertTrue(toasted("All fields are required."));
        String limits = "Feeback should have atleast 10 characters and atmost 200 characters";
        // This text is 13 characters with padding but 9 once trimmed. It is refused for being
        // under the 10-character minimum, which shows that the length is checked after trimming.
        answer(r, 3, "  Too short  ");
        assertTrue(toasted(limits));
        int toasts = ShadowToast.shownToastCount();
        // 210 characters, or 209 after trimming, is over the 200 maximum. Exactly one more toast
        // appears and no screen is started.
        answer(r, 3, "Far too long. ".repeat(15));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(limits, ShadowToast.getTextOfLatestToast());
        assertTrue(shown(r.findViewById(R.id.confirm)));
        assertNull(started(r));
        ((RatingBar) r.findViewById(R.id.ratingbar)).setRating(4);
        // At the target rating the feedback box hides again.
        assertFalse(shown(r.findViewById(R.id.feedback_layout)));
    }

    @Test
    public void refusedOrFailedCheckBringsTheFormBack() {
        InsideAppReview r = open();
        // The server check turns this feedback down, so the form returns with the grammar toast.
        answer(r, 1, "bad bad bad app");
        await(() -> shown(r.findViewById(R.id.confirm)));
        assertTrue(toasted("We've detected grammatical problem in the feedback, kindly check the same and submit."));
        assertFalse(shown(r.findViewById(R.id.verifying)));

        // Once signed out, the next submit fails. The confirm shadow hides while the submit runs
        // and shows again afterwards, with no screen opened and no completion recorded.
        FirebaseAuth.getInstance().signOut();
        answer(r, 1, "The quiz questions are great fun.");
        assertFalse(shown(r.findViewById(R.id.confirm_shadow)));
        await(() -> shown(r.findViewById(R.id.confirm_shadow)));
        assertFalse(shown(r.findViewById(R.id.verifying)));
        assertNull(started(r));
        assertTrue(server.user(email).completed.isEmpty());
    }
}
