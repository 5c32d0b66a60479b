/*
 * Checks a store rating from JavaScript results in two stages. Mode 1 gets the account button
 * label read by ReviewWebViewClient, compares its last word with the signed-in user's e-mail in
 * parentheses, and on a match runs a second script whose result goes to a new mode-0 instance of
 * this class. Mode 0 gets the review id and the aria rating label, pulls out the star count,
 * compares it with the task's required stars, and on success runs a third script whose review text
 * goes to ReviewTextCallback. Each failed condition ends in a toast that tells the user what to
 * do.
 */
package app.rewards.tasks;

import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import common.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

import users.FirebaseUserWrapper;

public final class RatingResultCallback implements ValueCallback {
    /**
     * 1 for the account-label stage, 0 for the rating stage; both arrive through onReceiveValue
     * and are told apart in handleResult.
     */
    public final int mode;
    /**
     * A ReviewWebViewClient in mode 1; in mode 0 it is the mode-1 instance that created this one,
     * so the client is reached through owner.owner.
     */
    public final Object owner;

    public RatingResultCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * The result is the string evaluateJavascript delivers: JSON text for an object returned by
     * the script, or the text null when the script yields nothing or throws.
     */
    public final void handleResult(String result) {
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                Log.d("HTML_RATING_REVIEW", result);
                // The text null means the rating script found nothing to return, so instead of
                // checking, the user is told what rating the task needs.
                if (result.equals("null")) {
                    RatingResultCallback ratingResultCallback = (RatingResultCallback) owner;
                    // numberOfStars is text on the verification screen; 5 asks for exactly five
                    // stars and a lower value sets a minimum, while a value above 5 matches
                    // neither branch and shows nothing.
                    if (Float.parseFloat(((ReviewWebViewClient) ratingResultCallback.owner).verification.numberOfStars) == 5.0f) {
                        // textReview only picks the toast wording here: whether the task wants a
                        // written review or stars alone.
                        if (((ReviewWebViewClient) ratingResultCallback.owner).verification.textReview) {
                            Toast.makeText(((ReviewWebViewClient) ratingResultCallback.owner).verification, "Rate this app 5 stars and please write review to complete the task.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(((ReviewWebViewClient) ratingResultCallback.owner).verification, "Rate this app 5 stars and please do not write review to complete the task.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (Float.parseFloat(((ReviewWebViewClient) ratingResultCallback.owner).verification.numberOfStars) < 5.0f) {
                        if (((ReviewWebViewClient) ratingResultCallback.owner).verification.textReview) {
                            Toast.makeText(((ReviewWebViewClient) ratingResultCallback.owner).verification, "Rate this app with " + ((ReviewWebViewClient) ratingResultCallback.owner).verification.numberOfStars + " stars or more and please write review to complete the rating task", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(((ReviewWebViewClient) ratingResultCallback.owner).verification, "Rate this app with " + ((ReviewWebViewClient) ratingResultCallback.owner).verification.numberOfStars + " stars or more and do not write review to complete the rating task", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(result);
                        String reviewId = json.getString("review_id");
                        String rating = json.getString("rating");
                        int checkMode = TextChecks.checkMode;
                        // Both fields must be non-empty, and a reviewId equal to the text null is
                        // rejected too, as that is what getString returns for a JSON null.
                        boolean hasReview = (reviewId != null && !reviewId.isEmpty())
                                & (rating != null && !rating.isEmpty()) & !reviewId.equals("null");
                        if (!rating.equals("null") & hasReview) {
                            // Strips the label down to the number: "Rated 4 stars out of five
                            // stars" becomes "4", and the singular replace turns "Rated 1 star out
                            // of five stars" into "1".
                            String stars = rating.replace("Rated", "").trim().replace("stars out of five stars", "").replace("star out of five stars", "").trim();
                            Log.d("HTML", reviewId + " " + stars);
                            Log.d("HTML", reviewId + " " + ((ReviewWebViewClient) ((RatingResultCallback) owner).owner).verification.numberOfStars);
                            // A five-star task accepts only a parsed rating of exactly 5.
                            if (Float.parseFloat(((ReviewWebViewClient) ((RatingResultCallback) owner).owner).verification.numberOfStars) == 5.0f) {
                                if (Float.parseFloat(stars) == Float.parseFloat(((ReviewWebViewClient) ((RatingResultCallback) owner).owner).verification.numberOfStars)) {
                                    Log.d("HTML", "This block is getting called");
                                    // The next script reads the innerHTML of the node at
                                    // reviewXpath; that XPath is pasted in unquoted, so the stored
                                    // value must already carry its own JavaScript quotes. Mode 0
                                    // on ReviewTextCallback marks the five-star path.
                                    RatingResultCallback ratingResultCallback2 = (RatingResultCallback) owner;
                                    ((ReviewWebViewClient) ratingResultCallback2.owner).verification.webView.evaluateJavascript("(function() {var review = document.evaluate(" + ((ReviewWebViewClient) ratingResultCallback2.owner).verification.reviewXpath + ", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue.innerHTML;var values = {\"review\" : review};return values;})();", new ReviewTextCallback(this, reviewId, stars, 0));
                                } else {
                                    // A rating below 5 on a five-star task only produces a toast;
                                    // nothing is sent.
                                    RatingResultCallback ratingResultCallback3 = (RatingResultCallback) owner;
                                    if (((ReviewWebViewClient) ratingResultCallback3.owner).verification.textReview) {
                                        Toast.makeText(((ReviewWebViewClient) ratingResultCallback3.owner).verification, "Rate this app 5 stars and please write review to complete the task.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(((ReviewWebViewClient) ratingResultCallback3.owner).verification, "Rate this app 5 stars and please do not write review to complete the task.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (Float.parseFloat(((ReviewWebViewClient) ((RatingResultCallback) owner).owner).verification.numberOfStars) < 5.0f) {
                                // A lower requirement is a minimum, e.g. a requirement of 3
                                // accepts 3, 4 or 5 and rejects 2.
                                if (Float.parseFloat(stars) >= Float.parseFloat(((ReviewWebViewClient) ((RatingResultCallback) owner).owner).verification.numberOfStars)) {
                                    // Same review script as the five-star path, but
                                    // ReviewTextCallback gets mode 1 to mark the minimum-rating
                                    // path.
                                    RatingResultCallback ratingResultCallback4 = (RatingResultCallback) owner;
                                    ((ReviewWebViewClient) ratingResultCallback4.owner).verification.webView.evaluateJavascript("(function() {var review = document.evaluate(" + ((ReviewWebViewClient) ratingResultCallback4.owner).verification.reviewXpath + ", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue.innerHTML;var values = {\"review\" : review};return values;})();", new ReviewTextCallback(this, reviewId, stars, 1));
                                } else {
                                    RatingResultCallback ratingResultCallback5 = (RatingResultCallback) owner;
                                    if (((ReviewWebViewClient) ratingResultCallback5.owner).verification.textReview) {
                                        Toast.makeText(((ReviewWebViewClient) ratingResultCallback5.owner).verification, "Rate this app with " + ((ReviewWebViewClient) ratingResultCallback5.owner).verification.numberOfStars + " stars or more and please write review to complete the rating task", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(((ReviewWebViewClient) ratingResultCallback5.owner).verification, "Rate this app with " + ((ReviewWebViewClient) ratingResultCallback5.owner).verification.numberOfStars + " stars or more and do not write review to complete the rating task", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing review_id or rating key ends the check with
                        // only a log entry and no toast.
                        Log.d("HTML", e.toString());
                    }
                }
                return;
            default:
                // Mode 1: the value holds the account button's aria-label under key x.
                Log.d("HTML_MAIL", result);
                try {
                    JSONObject json = new JSONObject(result);
                    Log.d("HTML_MAIL", json.getString("x"));
                    String label = json.getString("x");
                    int checkMode = TextChecks.checkMode;
                    if (label != null && !label.isEmpty()) {
                        // the account label ends with the signed-in e-mail in parentheses
                        String[] parts = label.split(" ");
                        // Only the last space-separated word is compared, so the match needs the
                        // parentheses and the exact letter case of the stored e-mail.
                        String account = parts[parts.length - 1];
                        // This first comparison only sets the status text; the same comparison
                        // below decides whether verification goes on.
                        if (account.equals("(" + ((FirebaseUserWrapper) ((ReviewWebViewClient) owner).user).profile.email + ")")) {
                            ((ReviewWebViewClient) owner).verification.completedText.setText("Verifying with Swing Email ID");
                        } else {
                            ((ReviewWebViewClient) owner).verification.completedText.setText("Sign in with Swing Email ID");
                        }
                        Log.d("HTML_MAIL_ID", json.getString("x"));
                        // On a match, the script reads review_id from the dataset of the node at
                        // reviewIdXpath and the aria label at ratingXpath, and a mode-0 instance
                        // owned by this one checks them.
                        if (account.equals("(" + ((FirebaseUserWrapper) ((ReviewWebViewClient) owner).user).profile.email + ")")) {
                            ((ReviewWebViewClient) owner).verification.webView.evaluateJavascript("(function() {var review_id = document.evaluate(" + ((ReviewWebViewClient) owner).verification.reviewIdXpath + ", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue.dataset.reviewId;var rating = document.evaluate(" + ((ReviewWebViewClient) owner).verification.ratingXpath + ", document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue.ariaLabel;var values = {\"rating\" : rating, \"review_id\" : review_id};return values;})();", new RatingResultCallback(this, 0));
                        } else {
                            // A label for another account stops the check and asks the user to
                            // switch to the signed-in e-mail.
                            Toast.makeText(((ReviewWebViewClient) owner).verification, "Sign in with " + ((FirebaseUserWrapper) ((ReviewWebViewClient) owner).user).profile.email + " to verify the rating task", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error, including a missing x key, is only logged.
                    Log.d("HTML", e.toString());
                }
                return;
        }
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Both modes hand the value to handleResult, which does the branching; the cast expects
        // the web view to deliver a String.
        switch (this.mode) {
            case 0:
                handleResult((String) value);
                return;
            default:
                handleResult((String) value);
                return;
        }
    }
}
