/*
 * Screen that verifies a PayTm phone number by one-time code. onCreate binds the number field, six
 * code boxes and the buttons, creates the shared PhoneVerificationCallbacks helper and a custom
 * keyboard popup, and then attaches listeners. VerifyFieldTextWatcher takes an index: 0 for the
 * number field and 1 to 5 for the first five code boxes. VerifyNumberClickListener handles confirm
 * (mode 0) and back (mode 1), and VerifyCodeClickListener handles the verify button. The helpers
 * receive this activity, so they share its public fields auth, pendingNumber, otpHelper and
 * verificationId.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.PhoneVerificationCallbacks;
import app.rewards.tasks.VerifyCodeClickListener;
import app.rewards.tasks.VerifyFieldTextWatcher;
import app.rewards.tasks.VerifyNumberClickListener;

import app.keyboard.KeyboardPopupWindow;
import app.keyboard.KeyboardScreen;

public class VerifyPayTmWalletActivity extends ActivityContext {

    public ImageView backButton;
    public ImageView processingIcon;

    public RelativeLayout confirmButton;
    public RelativeLayout confirmShadow;
    public EditText paytmNumber;

    public TextInputLayout inputLayout;

    public LinearLayout otpLayout, noticeLayout;

    public EditText otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6;
    public RelativeLayout verifyButton;

    public FirebaseAuth auth;
    /**
     * Neither pendingNumber nor verificationId is assigned in this class; both start as null until
     * other code sets them.
     */
    public String pendingNumber;

    public PhoneVerificationCallbacks otpHelper;
    /**
     * Starts null and is only filled once a code has been requested.
     */
    public String verificationId;

    public RelativeLayout rootLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pay_tm_wallet);

        rootLayout = (RelativeLayout) findViewById(R.id.RlRoot);
        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        verifyButton = (RelativeLayout) findViewById(R.id.otp_verify_btn);
        confirmShadow = (RelativeLayout) findViewById(R.id.confirm_shadow);
        paytmNumber = (EditText) findViewById(R.id.paytm_number);
        inputLayout = (TextInputLayout) findViewById(R.id.editText);
        noticeLayout = (LinearLayout) findViewById(R.id.notice);
        otpLayout = (LinearLayout) findViewById(R.id.otpLayout);
        backButton = (ImageView) findViewById(R.id.back);
        processingIcon = (ImageView) findViewById(R.id.processing);

        otpInput1 = (EditText) findViewById(R.id.inputOtp1);
        otpInput2 = (EditText) findViewById(R.id.inputOtp2);
        otpInput3 = (EditText) findViewById(R.id.inputOtp3);
        otpInput4 = (EditText) findViewById(R.id.inputOtp4);
        otpInput5 = (EditText) findViewById(R.id.inputOtp5);
        otpInput6 = (EditText) findViewById(R.id.inputOtp6);

        auth = FirebaseAuth.getInstance();

        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        // 80dp wide and 78dp high are converted to pixels for the keyboard keys; at density 2.0
        // this gives 160 by 156 px, and the cast drops any fraction.
        int desired_w_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        int desired_h_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 78, getResources().getDisplayMetrics());

        // Created before the listeners, so any of them can use it as soon as it fires.
        otpHelper = new PhoneVerificationCallbacks(VerifyPayTmWalletActivity.this);

        // The popup gets the window manager, the root layout and a KeyboardScreen built with the
        // two pixel sizes and the value 5.
        KeyboardPopupWindow keyboardPopupWindow = new KeyboardPopupWindow(this, getWindowManager(), rootLayout, new KeyboardScreen(VerifyPayTmWalletActivity.this, getResources(), desired_w_px, desired_h_px, 5));


        backButton.setOnClickListener(new VerifyNumberClickListener(VerifyPayTmWalletActivity.this, 1));

        // Index 0 marks the number field; the code boxes below use 1 to 5, and otpInput6 gets no
        // watcher here.
        paytmNumber.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 0));

        otpInput1.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 1));

        otpInput2.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 2));

        otpInput3.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 3));

        otpInput4.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 4));

        otpInput5.addTextChangedListener(new VerifyFieldTextWatcher(VerifyPayTmWalletActivity.this, 5));

        // The confirm and back buttons share one listener class, told apart by mode 0 and mode 1.
        confirmButton.setOnClickListener(new VerifyNumberClickListener(VerifyPayTmWalletActivity.this, 0));

        // Verification of the entered code goes through VerifyCodeClickListener, which gets only
        // this activity.
        verifyButton.setOnClickListener(new VerifyCodeClickListener(VerifyPayTmWalletActivity.this));
    }

}
