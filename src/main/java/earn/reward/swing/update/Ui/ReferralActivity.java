/*
 * Screen for entering a referral code. It reads the phone number, amount and max amount from the
 * intent, places a KeyboardPopupWindow over the root layout, and wires back, confirm and skip to
 * ReferralClickListener indices 0, 1 and 2.
 */
package earn.reward.swing.update.Ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.ReferralClickListener;

import app.keyboard.KeyboardPopupWindow;
import app.keyboard.KeyboardScreen;

public class ReferralActivity extends ActivityContext {

    /**
     * Filled from intent extras in onCreate; each is null if its extra was not sent.
     */
    public String phoneNumber,amount,maxAmount;

    public RelativeLayout rootLayout;

    public RelativeLayout confirmButton,confirmShadow,skipButton,skipShadow;

    public EditText referralInput;

    public ImageView backButton;

    public TextInputLayout referralInputLayout;

    public ImageView processingIcon;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);

        rootLayout = (RelativeLayout) findViewById(R.id.RlRoot);

        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        confirmShadow = (RelativeLayout) findViewById(R.id.confirm_shadow);

        skipButton = (RelativeLayout) findViewById(R.id.skip);
        skipShadow = (RelativeLayout) findViewById(R.id.skip_shadow);

        referralInput = (EditText) findViewById(R.id.referral);

        referralInputLayout = (TextInputLayout) findViewById(R.id.editText);

        backButton = (ImageView) findViewById(R.id.back);

        processingIcon = (ImageView) findViewById(R.id.processing);


        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        phoneNumber = getIntent().getStringExtra("phonenumber");
        amount = getIntent().getStringExtra("amount");
        maxAmount = getIntent().getStringExtra("max_amount");



        Log.d("referral_phone",phoneNumber);

        Resources r = this.getResources();
        // Converts 80 dp to pixels for the screen density, truncated by the int cast; at density
        // 2.75 that gives 220 px.
        int imeHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, r.getDisplayMetrics());

        // The same conversion for 78 dp: 78 × 2.75 = 214.5, truncated to 214 px.
        int imalHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, r.getDisplayMetrics());


        // No reference to the popup is kept; the trailing 3 is this screen's mode for
        // KeyboardScreen.
        new KeyboardPopupWindow(this,getWindowManager(), rootLayout, new KeyboardScreen(this, r, imeHeight, imalHeight, 3));





        backButton.setOnClickListener(new ReferralClickListener(this, 0));
        confirmButton.setOnClickListener(new ReferralClickListener(this, 1));
        skipButton.setOnClickListener(new ReferralClickListener(this, 2));

    }

}
