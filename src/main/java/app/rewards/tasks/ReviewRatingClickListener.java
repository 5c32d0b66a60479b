/*
 * Click handler for two like/dislike button pairs on the review screen, chosen by action code.
 * Code 0 goes back. Codes 1 and 2 set liked to true or false and swap the first pair's icons. Code
 * 3 and any other code set disliked to true or false and swap the second pair's icons. The tapped
 * button gets the filled icon and its partner the normal one.
 */
package app.rewards.tasks;

import android.view.View;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.InsideAppReview;

public final class ReviewRatingClickListener implements View.OnClickListener
{
    public final int action;
    public final InsideAppReview review;
    public ReviewRatingClickListener(InsideAppReview paramInsideAppReview, int paramInt)
    {
        this.action = paramInt;
        this.review = paramInsideAppReview;
    }

    @Override
    public final void onClick(View paramView)
    {
        switch(this.action)
        {
            case 0:
                this.review.onBackPressed();
                break;
            case 1:
                // liked stays null until one button of this pair is tapped, and the submit handler
                // refuses to continue while it is null.
                this.review.liked = true;
                this.review.likeLogoButton.setImageResource(R.drawable.ic_swing_like);
                this.review.dislikeLogoButton.setImageResource(R.drawable.ic_swing_dislike_normal);
                break;
            case 2:
                this.review.liked = false;
                this.review.dislikeLogoButton.setImageResource(R.drawable.ic_swing_dislike);
                this.review.likeLogoButton.setImageResource(R.drawable.ic_swing_like_normal);
                break;
            case 3:
                // Here disliked = true goes with the like icon of the second pair shown as
                // selected. The submit handler sends this field as title.
                this.review.disliked = true;
                this.review.likeNameButton.setImageResource(R.drawable.ic_swing_like);
                this.review.dislikeNameButton.setImageResource(R.drawable.ic_swing_dislike_normal);
                break;
            default:
                this.review.disliked = false;
                this.review.dislikeNameButton.setImageResource(R.drawable.ic_swing_dislike);
                this.review.likeNameButton.setImageResource(R.drawable.ic_swing_like_normal);
                break;
        }

        return;
    }

}
