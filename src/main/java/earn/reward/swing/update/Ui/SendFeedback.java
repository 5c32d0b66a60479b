/*
 * Feedback form screen. It binds the input and buttons, places a KeyboardPopupWindow over the root
 * layout, and wires back and confirm to FeedbackClickListener indices 0 and 1.
 */
package earn.reward.swing.update.Ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.FeedbackClickListener;

import app.keyboard.KeyboardPopupWindow;
import app.keyboard.KeyboardScreen;

public class SendFeedback extends ActivityContext {
    public RelativeLayout rootLayout;

    public RelativeLayout confirmButton,confirmShadow;

    /**
     * Never assigned in this class.
     */
    public String feedbackText;

    public EditText feedbackInput;

    public ImageView backButton;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);

        rootLayout = (RelativeLayout) findViewById(R.id.RlRoot);

        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        confirmShadow = (RelativeLayout) findViewById(R.id.confirm_shadow);


        feedbackInput = (EditText) findViewById(R.id.feedback);

        TextInputLayout referralInputLayout = (TextInputLayout)findViewById(R.id.editText);

        backButton = (ImageView) findViewById(R.id.back);

        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));


        Resources r = this.getResources();
        // 80 dp and 78 dp are converted to pixels for the screen density and truncated by the int
        // cast; at density 3.0 they give 240 and 234 px.
        int imeHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, r.getDisplayMetrics());

        int imalHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, r.getDisplayMetrics());


        // The same popup setup as the referral screen, but with KeyboardScreen mode 4.
        new KeyboardPopupWindow(this,getWindowManager(), rootLayout, new KeyboardScreen(this, r, imeHeight, imalHeight, 4));


        backButton.setOnClickListener(new FeedbackClickListener(this, 0));
        confirmButton.setOnClickListener(new FeedbackClickListener(this, 1));

    }

}
