/*
 * Submit handler for the review screen. It first needs a rating above zero and a choice in both
 * like/dislike pairs. A rating below the threshold takes the feedback path: the text must be
 * non-empty with a trimmed length between min and max, and is then posted to the review check
 * path. Otherwise it posts the rating and both choices to the review tracking path, then opens
 * ReviewVerification and finishes without waiting for a reply.
 */
package app.rewards.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import routing.RequestCallback;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.InsideAppReview;
import earn.reward.swing.update.Ui.ReviewVerification;

import app.core.TaskDispatcher;
import org.json.JSONException;
import org.json.JSONObject;
import app.reflect.ReviewHelper;
import app.net.JsonPostRequest;
import app.tasks.WrapperCallback;

public final class SubmitReviewClickListener implements View.OnClickListener
{
    public final String packageName;
    public final String appIconUrl;
    public final String maxLength;
    public final String minLength;
    public final InsideAppReview review;
    public final String ratingThreshold;
    public final String taskId;
    public final Boolean textReview;

    public SubmitReviewClickListener(InsideAppReview review, String ratingThreshold, String maxLength, String minLength, String taskId, String packageName, String appIconUrl, Boolean textReview)
    {
        this.review = review;
        this.ratingThreshold = ratingThreshold;
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.taskId = taskId;
        this.packageName = packageName;
        this.appIconUrl = appIconUrl;
        this.textReview = textReview;
    }

    @Override
    public final void onClick(View paramView)
    {
        // liked and disliked stay null until a button in their pair is tapped, and rating must be
        // above zero. If any of these is missing, the method stops with a toast.
        if((this.review.disliked == null) || (this.review.liked == null) || !(this.review.rating > 0.0f))
        {
            Toast.makeText(this.review.getApplicationContext(), "All fields are required", Toast.LENGTH_SHORT).show();
            return;
        }

        // This is the same threshold test RatingChangeListener uses, so the feedback field is
        // visible exactly when this path needs it. Example: with threshold 4, a rating of 3 comes
        // here, while 4 or 5 goes to the tracking path.
        if(this.review.rating < Float.parseFloat(this.ratingThreshold))
        {
            EditText feedback = this.review.findViewById(R.id.feedbackET);

            if(feedback.getText() == null || feedback.getText().toString().isEmpty())
            {
                Toast.makeText(this.review.getApplicationContext(), "All fields are required.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Lengths are checked on the trimmed text, but the emptiness check above uses the raw
            // text, so input of only spaces reaches this check. Example: with min 20 and max 200,
            // 15 trimmed characters gets the toast. Both bounds are parsed on each click.
            if(feedback.getText().toString().trim().length() > Integer.parseInt(this.maxLength) || feedback.getText().toString().trim().length() < Integer.parseInt(this.minLength))
            {
                Toast.makeText(this.review.getApplicationContext(), "Feeback should have atleast " + this.minLength + " characters and atmost " + this.maxLength + " characters", Toast.LENGTH_SHORT).show();
                return;
            }

            // Confirm is hidden and the spinner shown before the post, so the button cannot be
            // pressed again from here while the request runs.
            this.review.confirmButton.setVisibility(View.GONE);
            this.review.confirmShadow.setVisibility(View.GONE);
            this.review.verifyingIcon.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();

            try
            {
                object.put("feedback", feedback.getText().toString().trim());
            }
            catch(JSONException exception)
            {
                exception.printStackTrace();
            }

            // The feedback view is passed to ReviewHelper together with this listener. The reply
            // arrives through ReviewHelper or RequestCallback.
            new JsonPostRequest(this.review.getString(R.string.Base_url) + "api/reviewcheck/", object, this.review.getApplicationContext(), new ReviewHelper(2, SubmitReviewClickListener.this, feedback), new RequestCallback(SubmitReviewClickListener.this, 21));
        }
        else
        {
            this.review.confirmButton.setVisibility(View.GONE);
            this.review.confirmShadow.setVisibility(View.GONE);
            this.review.verifyingIcon.setVisibility(View.VISIBLE);

            JSONObject object = new JSONObject();

            try
            {
                object.put("task_id", this.taskId);
                object.put("to_playstore", true);
                // rated_from_user carries the float rating; icon and title carry liked and
                // disliked.
                object.put("rated_from_user", this.review.rating);
                object.put("icon", this.review.liked);
                object.put("title", this.review.disliked);
                object.put("review_button_clicked", true);
                new JsonPostRequest(this.review.getString(R.string.Base_url) + "api/review-track/", object, this.review.getApplicationContext(), new TaskDispatcher(this.review, 25), new WrapperCallback(this.review, 22));
            }
            catch(JSONException jsonException)
            {
                jsonException.printStackTrace();
            }

            // The verification screen is started right after the request object is created, not
            // from its callback, so it opens whatever the server answers.
            Intent reviewVerification = new Intent(this.review.getApplicationContext(), ReviewVerification.class);
            reviewVerification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            reviewVerification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            reviewVerification.putExtra("packagename", this.packageName);
            // numberofstars carries the threshold string, not the rating the user gave.
            reviewVerification.putExtra("numberofstars", this.ratingThreshold);
            reviewVerification.putExtra("taskid", this.taskId);
            reviewVerification.putExtra("app_icon", this.appIconUrl);
            reviewVerification.putExtra("text_review", this.textReview);
            this.review.startActivity(reviewVerification);
            // finish closes the review screen. With CLEAR_TOP, any activities above an existing
            // ReviewVerification in its task are cleared as well.
            this.review.finish();
        }

        return;
    }
}
