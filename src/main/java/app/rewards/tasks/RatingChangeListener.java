/*
 * Rating-bar handler. It stores each new rating on the review screen and shows the feedback
 * section only while the rating is below the threshold.
 */
package app.rewards.tasks;

import android.util.Log;
import android.view.View;
import android.widget.RatingBar;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.InsideAppReview;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    public final InsideAppReview review;
    public final String threshold;
    public RatingChangeListener(InsideAppReview paramInsideAppReview, String paramString)
    {
        this.review = paramInsideAppReview;
        this.threshold = paramString;
    }

    @Override
    public final void onRatingChanged(RatingBar paramRatingBar, float paramFloat, boolean paramBoolean)
    {
        this.review.rating = paramRatingBar.getRating();
        Log.d("rating", String.valueOf(paramRatingBar.getRating()));
        // threshold is parsed on every change, and a non-numeric string throws
        // NumberFormatException. Example: with threshold 4, a rating of 3.5 shows feedback and a
        // rating of 4 hides it.
        if(paramRatingBar.getRating() < Float.parseFloat(this.threshold))
            this.review.findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
        else
            this.review.findViewById(R.id.feedback_layout).setVisibility(View.GONE);

        return;
    }
}
