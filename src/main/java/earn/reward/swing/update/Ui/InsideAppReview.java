/*
 * Collects an in-app rating of another app: like and dislike buttons for its logo and its name, a
 * star rating bar and a feedback text box. The intent extras supply the icon, name, task id,
 * target stars, text length bounds, package and text-review flag. These are passed to the
 * listeners, and the confirm button hands them all to SubmitReviewClickListener. The liked,
 * disliked and rating fields are public state for the listeners, and this class resets them on
 * create.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.EmptyActionModeCallback;
import app.rewards.tasks.FeedbackTextWatcher;
import app.rewards.tasks.ReviewRatingClickListener;
import app.rewards.tasks.RatingChangeListener;
import app.rewards.tasks.SubmitReviewClickListener;

public class InsideAppReview extends ActivityContext {
    public ImageView backButton;

    public ImageView likeLogoButton,dislikeLogoButton,likeNameButton,dislikeNameButton;

    /**
     * Boolean objects give three states; null means the user has not chosen yet.
     */
    public Boolean liked = null, disliked = null;

    /**
     * Star value, with 0 meaning no rating has been given.
     */
    public float rating = 0;

    public ImageView verifyingIcon;

    public RelativeLayout confirmButton, confirmShadow;



    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_app_review);

        likeLogoButton = (ImageView) findViewById(R.id.app_logo_like);
        dislikeLogoButton = (ImageView) findViewById(R.id.app_logo_dislike);
        likeNameButton = (ImageView) findViewById(R.id.app_name_like);
        dislikeNameButton = (ImageView) findViewById(R.id.app_name_dislike);

        verifyingIcon = (ImageView) findViewById(R.id.verifying);

        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        confirmShadow = (RelativeLayout) findViewById(R.id.confirm_shadow);


        backButton = (ImageView) findViewById(R.id.back);

        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        ((EditText)findViewById(R.id.feedbackET)).setCustomSelectionActionModeCallback(new EmptyActionModeCallback());
        ((EditText)findViewById(R.id.feedbackET)).addTextChangedListener(new FeedbackTextWatcher(this, 5));



        // Indices 0 to 4 tell the shared listener which control was tapped: back, logo like, logo
        // dislike, name like, name dislike.
        backButton.setOnClickListener(new ReviewRatingClickListener(this, 0));
        likeLogoButton.setOnClickListener(new ReviewRatingClickListener(this, 1));
        dislikeLogoButton.setOnClickListener(new ReviewRatingClickListener(this, 2));
        likeNameButton.setOnClickListener(new ReviewRatingClickListener(this, 3));
        dislikeNameButton.setOnClickListener(new ReviewRatingClickListener(this, 4));




        String app_icon_url = getIntent().getStringExtra("appiconurl");
        String app_name = getIntent().getStringExtra("appname");
        String task_id = getIntent().getStringExtra("taskid");
        String target_stars = getIntent().getStringExtra("targetstars");
        String min_length = getIntent().getStringExtra("min_length");
        String max_length = getIntent().getStringExtra("max_length");
        String package_name = getIntent().getStringExtra("packagename");
        // Defaults to false when the extra is absent. Autoboxing gives a non-null Boolean.
        Boolean text_review = getIntent().getBooleanExtra("text_review", false);
 
        // Restores the no-choice state on every create, including a re-creation after rotation.
        rating = 0;
        disliked = null;
        liked = null;

        ((TextView)findViewById(R.id.app_Name)).setText(app_name);
        Glide.with(getApplicationContext())
                .load(app_icon_url)
                .into((ImageView)findViewById(R.id.app_icon));

        ((RatingBar) findViewById(R.id.ratingbar)).setOnRatingBarChangeListener(new RatingChangeListener(this, target_stars));

        // The target stars and both length bounds are strings straight from the intent and may be
        // null if an extra was not sent.
        confirmButton.setOnClickListener(new SubmitReviewClickListener(this, target_stars, max_length, min_length, task_id,package_name,app_icon_url,text_review));
    }




}
