/*
 * Tests the screen that checks a Play Store rating before completing a task. The screen loads the
 * app's store page in a WebView and shows 75% once ready. When the page finishes, it runs a script
 * to read the signed-in Google account, and after each answer it runs the next script: first the
 * rating, then the review text. Each test plays the page's part by answering the latest script
 * callback in turn. It then checks the toasts, the progress text and whether the server marked the
 * task complete.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.widget.TextView;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's WebView runs no page: the tests give the client's callbacks the values that the store page would. */
public class ReviewVerificationTest extends AppTest {
    /**
     * Set by open; the tests compare account replies and server records with it.
     */
    private String email;

    private ReviewVerification open(String pkg, String stars, String task, boolean textReview) {
        signIn(email = user("verify"));
        ReviewVerification v = start(ReviewVerification.class, new Intent(app, ReviewVerification.class).putExtra("packagename", pkg)
                .putExtra("numberofstars", stars).putExtra("taskid", task).putExtra("text_review", textReview)
                .putExtra("app_icon", "http://127.0.0.1:8765/icons/" + pkg + ".png"));
        await(() -> text(v, R.id.percentage_text).equals("75%"));
        return v;
    }

    private static ShadowWebView web(ReviewVerification v) {
        return Shadows.shadowOf(v.webView);
    }

    private static String text(ReviewVerification v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Finishes the page and answers the account check, then each script that follows, with these values. */
    private void page(ReviewVerification v, String account, String... answers) {
        web(v).getWebViewClient().onPageFinished(v.webView, v.storeUrl);
        // The account answer is JSON whose single value puts the email in parentheses after the
        // account name.
        reply(v, "{\"x\":\"Google Account: Test User (" + account + ")\"}");
        for (String a : answers) {
            // Each reply makes the screen evaluate its next script, so the following reply reaches
            // the new callback; answers must come in the order the screen asks for them.
            reply(v, a);
        }
    }

    private static void reply(ReviewVerification v, String value) {
        ((ValueCallback<String>) web(v).getLastEvaluatedJavascriptCallback()).onReceiveValue(value);
    }

    /**
     * Builds the rating answer; the star count sits inside the "Rated N stars" text, and the
     * review id is always the same.
     */
    private static String rating(int stars) {
        return "{\"rating\":\"Rated " + stars + " stars out of five stars\",\"review_id\":\"gp:AOqpTO1\"}";
    }

    @Test
    public void verifiesStoreRatingWithReviewAndCompletesTask() {
        ReviewVerification v = open("com.example.quiz", "4", "104", true);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quiz", web(v).getLastLoadedUrl());
        page(v, email, rating(4));
        assertEquals("Verifying with Swing Email ID", text(v, R.id.completed_text));
        // After an accepted rating on a task that wants text, the next script reads the review
        // text by XPath.
        assertTrue(web(v).getLastEvaluatedJavascript().contains("document.evaluate(\"//div[@data-review-id]//div[@class='review-text']\""));
        reply(v, "{\"review\":\"Fun and quick quizzes\"}");
        await(() -> text(v, R.id.percentage_text).equals("100%"));
        assertEquals("Review verified, task completed", text(v, R.id.completed_text));
        assertTrue(server.user(email).completed.containsKey("104"));
        assertEquals(HomePage.class.getName(), awaitStarted(v).getComponent().getClassName());
    }

    @Test
    public void refusesOtherAccountTooFewStarsAndMissingReview() {
        ReviewVerification v = open("com.example.quiz", "4", "104", true);
        // No extra answers: a foreign account stops the flow right after the account check.
        page(v, "someone@example.com");
        assertEquals("Sign in with Swing Email ID", text(v, R.id.completed_text));
        assertTrue(toasted("Sign in with " + email + " to verify the rating task"));
        assertTrue(web(v).getLastEvaluatedJavascript().contains("aria-label"));

        page(v, email, rating(3));
        assertTrue(toasted("Rate this app with 4 stars or more and please write review to complete the rating task"));
        // Clearing toasts here means the next check proves the singular "1 star" wording is also
        // refused, rather than finding the earlier toast.
        ShadowToast.reset();
        page(v, email, "{\"rating\":\"Rated 1 star out of five stars\",\"review_id\":\"gp:AOqpTO1\"}");
        assertTrue(toasted("Rate this app with 4 stars or more and please write review to complete the rating task"));
        page(v, email, rating(5), "{\"review\":\"\"}");
        assertTrue(toasted("Please write the review in the Feedback box to complete the task"));
        // A pause and a drained main looper let any delayed work run before asserting that
        // progress stayed at 75% and the task was not completed.
        idle();
        assertEquals("75%", text(v, R.id.percentage_text));
        assertFalse(server.user(email).completed.containsKey("104"));
    }

    @Test
    public void fiveStarTaskWantsFiveStarsWithoutText() {
        // With text_review false, the task needs five stars and an empty review; four stars or any
        // review text is refused.
        ReviewVerification v = open("com.example.notes", "5", "203", false);
        page(v, email, rating(4));
        assertTrue(toasted("Rate this app 5 stars and please do not write review to complete the task."));
        page(v, email, rating(5), "{\"review\":\"Nice notes\"}");
        assertTrue(toasted("Please delete the review and rate it only by stars to complete the task"));
        assertFalse(server.user(email).completed.containsKey("203"));
        page(v, email, rating(5), "{\"review\":\"\"}");
        await(() -> server.user(email).completed.containsKey("203"));
    }

    @Test
    public void backStepsThroughPageHistory() {
        ReviewVerification v = open("com.example.quiz", "4", "104", true);
        // Two history entries let the first back tap return to the store page instead of closing.
        web(v).pushEntryToHistory(v.storeUrl);
        web(v).pushEntryToHistory("https://play.google.com/store/apps/details?id=com.example.quiz&showAllReviews=true");
        v.findViewById(R.id.back).performClick();
        assertEquals(v.storeUrl, v.webView.getUrl());
        assertFalse(v.isFinishing());
        v.findViewById(R.id.back).performClick();
        assertTrue(v.isFinishing());
    }

    @Test
    public void backLeavesARedirectedPageWithNoHistory() {
        ReviewVerification v = open("com.example.quiz", "4", "104", true);
        // A single entry, a variant of the store URL, leaves nothing to go back to, so back closes
        // the screen.
        web(v).pushEntryToHistory(v.storeUrl + "&hl=en");
        v.findViewById(R.id.back).performClick();
        assertTrue(v.isFinishing());
    }

    private void idle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Rethrown as an AssertionError, so an interrupted pause fails the test instead of
            // going on.
            throw new AssertionError(e);
        }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
