/*
 * Last stage of the store review check: it gets the review text read from the page and either
 * posts a verified review record or asks the user to change their review. A task that wants a
 * written review needs non-empty text; a stars-only task needs the text empty. Modes 0 and 1 run
 * the same logic and differ only in the toast shown when a required review is missing.
 */
package app.rewards.tasks;

import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import earn.reward.swing.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewTextCallback implements ValueCallback {
    /**
     * 0 when the required rating is five stars, 1 when it is a lower minimum.
     */
    public final int mode;
    public final RatingResultCallback owner;
    /**
     * Review id from the rating stage, sent unchanged as review_id.
     */
    public final String reviewId;
    /**
     * Star text left after stripping the aria label, e.g. "4"; it is parsed with Integer.parseInt
     * when posting, and a NumberFormatException from that is not caught by the JSONException
     * handlers.
     */
    public final String rating;

    public ReviewTextCallback(RatingResultCallback ratingResultCallback, String reviewId, String rating, int mode) {
        this.mode = mode;
        this.owner = ratingResultCallback;
        this.reviewId = reviewId;
        this.rating = rating;
    }

    /**
     * Reads the review field from the script's JSON and reaches the verification screen through
     * the owner chain before deciding what to send.
     */
    public final void processReview(String result) {
        String reviewId = this.reviewId;
        String rating = this.rating;
        RatingResultCallback owner = this.owner;
        switch (this.mode) {
            case 0:
                Log.d("HTML_REVIEW", result);
                // A script that failed yields the text null, which JSONObject cannot parse, so
                // that case lands in the catch below.
                if (result != null) {
                    try {
                        // An empty string here is taken to mean no written review.
                        String review = new JSONObject(result).getString("review");
                        Log.d("REVIEW_DATA", review);
                        // owner is the rating callback; its owner is the mail callback holding the web view client
                        if (((ReviewWebViewClient) ((RatingResultCallback) owner.owner).owner).verification.textReview) {
                            RatingResultCallback ratingResultCallback = (RatingResultCallback) owner.owner;
                            if (!review.equals("")) {
                                try {
                                    JSONObject body = new JSONObject();
                                    // to_playstore and review_verified are always true; task_id
                                    // comes from the screen, and review_id and rated_on_store come
                                    // from the earlier stages, e.g. rating "4" is sent as the
                                    // integer 4.
                                    body.put("to_playstore", true);
                                    body.put("task_id", ((ReviewWebViewClient) ratingResultCallback.owner).verification.taskId);
                                    body.put("review_verified", true);
                                    body.put("review_id", reviewId);
                                    body.put("rated_on_store", Integer.parseInt(rating));
                                    ((ReviewWebViewClient) ratingResultCallback.owner).verification.trackReview(((ReviewWebViewClient) ratingResultCallback.owner).verification.getString(R.string.Base_url) + "api/review-track/", body);
                                } catch (JSONException e) {
                                    // A failed put stops before trackReview, so nothing is sent
                                    // and the user sees no message.
                                    e.printStackTrace();
                                }
                            } else {
                                // A written-review task with empty text asks for the review
                                // instead of posting.
                                Toast.makeText(((ReviewWebViewClient) ratingResultCallback.owner).verification, "Please write the review to complete the task", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RatingResultCallback ratingResultCallback2 = (RatingResultCallback) owner.owner;
                            // Stars-only task: posting needs the review text to be empty.
                            if (review.equals("")) {
                                try {
                                    JSONObject body = new JSONObject();
                                    body.put("to_playstore", true);
                                    body.put("task_id", ((ReviewWebViewClient) ratingResultCallback2.owner).verification.taskId);
                                    body.put("review_verified", true);
                                    body.put("review_id", reviewId);
                                    body.put("rated_on_store", Integer.parseInt(rating));
                                    ((ReviewWebViewClient) ratingResultCallback2.owner).verification.trackReview(((ReviewWebViewClient) ratingResultCallback2.owner).verification.getString(R.string.Base_url) + "api/review-track/", body);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A stars-only task that finds review text asks the user to delete
                                // it.
                                Toast.makeText(((ReviewWebViewClient) ratingResultCallback2.owner).verification, "Please delete the review and rate it only by stars to complete the task", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing review key is printed only; the user gets no
                        // message.
                        e.printStackTrace();
                    }
                }
                return;
            default:
                Log.d("HTML_REVIEW", result);
                if (result != null) {
                    try {
                        String review = new JSONObject(result).getString("review");
                        Log.d("REVIEW_DATA", review);
                        // Same checks and body as mode 0; only the missing-review toast differs,
                        // mentioning the Feedback box.
                        if (((ReviewWebViewClient) ((RatingResultCallback) owner.owner).owner).verification.textReview) {
                            RatingResultCallback ratingResultCallback3 = (RatingResultCallback) owner.owner;
                            if (!review.equals("")) {
                                try {
                                    JSONObject body = new JSONObject();
                                    body.put("to_playstore", true);
                                    body.put("task_id", ((ReviewWebViewClient) ratingResultCallback3.owner).verification.taskId);
                                    body.put("review_verified", true);
                                    body.put("review_id", reviewId);
                                    body.put("rated_on_store", Integer.parseInt(rating));
                                    ((ReviewWebViewClient) ratingResultCallback3.owner).verification.trackReview(((ReviewWebViewClient) ratingResultCallback3.owner).verification.getString(R.string.Base_url) + "api/review-track/", body);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(((ReviewWebViewClient) ratingResultCallback3.owner).verification, "Please write the review in the Feedback box to complete the task", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RatingResultCallback ratingResultCallback4 = (RatingResultCallback) owner.owner;
                            if (review.equals("")) {
                                try {
                                    JSONObject body = new JSONObject();
                                    body.put("to_playstore", true);
                                    body.put("task_id", ((ReviewWebViewClient) ratingResultCallback4.owner).verification.taskId);
                                    body.put("review_verified", true);
                                    body.put("review_id", reviewId);
                                    body.put("rated_on_store", Integer.parseInt(rating));
                                    ((ReviewWebViewClient) ratingResultCallback4.owner).verification.trackReview(((ReviewWebViewClient) ratingResultCallback4.owner).verification.getString(R.string.Base_url) + "api/review-track/", body);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(((ReviewWebViewClient) ratingResultCallback4.owner).verification, "Please delete the review and rate it only by stars to complete the task", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Both modes call processReview, which branches on mode itself.
        switch (this.mode) {
            case 0:
                processReview((String) value);
                return;
            default:
                processReview((String) value);
                return;
        }
    }
}
