/*
 * Handles Firebase phone verification for VerifyPayTmWalletActivity by writing straight into its
 * fields and views. When a code is sent, it stores the verification id and switches the screen to
 * code entry. Automatic completion links the credential to the signed-in user's phone number. A
 * failure restores the confirm button and shows a toast with a reason for three known exception
 * types. VerifyCodeClickListener later pairs the stored verificationId with the code the user
 * types.
 */
package app.rewards.tasks;

import android.view.View;

import android.util.Log;
import android.widget.Toast;

import app.tasks.WrapperCallback;

import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthMissingActivityForRecaptchaException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final VerifyPayTmWalletActivity activity;

    public PhoneVerificationCallbacks(VerifyPayTmWalletActivity verifyPayTmWalletActivity) {
        this.activity = verifyPayTmWalletActivity;
    }

    @Override
    public final void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken token) {
        // VerifyCodeClickListener does nothing while this is null, so manual code entry depends on
        // this callback having run.
        this.activity.verificationId = str;
        // Hides the number-entry controls and shows the code fields and verify button.
        this.activity.processingIcon.setVisibility(View.GONE);
        this.activity.noticeLayout.setVisibility(View.GONE);
        this.activity.confirmButton.setVisibility(View.GONE);
        this.activity.confirmShadow.setVisibility(View.VISIBLE);
        this.activity.otpLayout.setVisibility(View.VISIBLE);
        this.activity.verifyButton.setVisibility(View.VISIBLE);
        Log.e("Verify_Activity", str);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential authCredential) {
        VerifyPayTmWalletActivity verifyPayTmWalletActivity = this.activity;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("number", verifyPayTmWalletActivity.pendingNumber);

            // getCurrentUser() returns null when no one is signed in, which makes this line throw.
            // Failures go to WrapperCallback with code 25 and completion goes to
            // TaskCompleteListener mode 1; passing the activity detaches both listeners when it
            // stops.
            verifyPayTmWalletActivity.auth.getCurrentUser().updatePhoneNumber(authCredential).addOnFailureListener(verifyPayTmWalletActivity, new WrapperCallback(this, 25)).addOnCompleteListener(verifyPayTmWalletActivity, new TaskCompleteListener(this, 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Verify_Activity", "Verification completed automatically");
    }

    @Override
    public final void onVerificationFailed(FirebaseException codeException) {
        VerifyPayTmWalletActivity verifyPayTmWalletActivity = this.activity;
        // Brings the confirm button back so the number can be submitted again.
        verifyPayTmWalletActivity.processingIcon.setVisibility(View.GONE);
        verifyPayTmWalletActivity.verifyButton.setVisibility(View.GONE);
        verifyPayTmWalletActivity.confirmButton.setVisibility(View.VISIBLE);
        verifyPayTmWalletActivity.confirmShadow.setVisibility(View.VISIBLE);
        // Any other exception type restores the controls without showing a toast.
        if (codeException instanceof FirebaseAuthInvalidCredentialsException) {
            Log.e("Verify_Activity", "Invalid Request");
            Toast.makeText(verifyPayTmWalletActivity.getApplicationContext(), "Invalid request, Please try again later", Toast.LENGTH_SHORT).show();
        } else if (codeException instanceof FirebaseTooManyRequestsException) {
            Log.e("Verify_Activity", "SMS quota exceeded");
            Toast.makeText(verifyPayTmWalletActivity.getApplicationContext(), "SMS Limit exceeded, Please try again later", Toast.LENGTH_SHORT).show();
        } else if (codeException instanceof FirebaseAuthMissingActivityForRecaptchaException) {
            Log.e("Verify_Activity", "Attempted with null activity");
            Toast.makeText(verifyPayTmWalletActivity.getApplicationContext(), "Invalid request, Please try again later", Toast.LENGTH_SHORT).show();
        }

    }
}
