/*
 * Submits the code typed into the six fields of VerifyPayTmWalletActivity. After checking that all
 * six fields hold text, it hides the buttons behind the processing icon. It then builds a
 * credential from the stored verificationId and the joined code, and attaches that credential as
 * the signed-in user's phone number.
 */
package app.rewards.tasks;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import tasks.FailureListener;

import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final VerifyPayTmWalletActivity activity;

    public VerifyCodeClickListener(VerifyPayTmWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VerifyPayTmWalletActivity activity = this.activity;
        // Whitespace-only input counts as empty, so a field holding only a space blocks submission
        // and shows a toast.
        if (activity.otpInput1.getText().toString().trim().isEmpty() || activity.otpInput2.getText().toString().trim().isEmpty() || activity.otpInput3.getText().toString().trim().isEmpty() || activity.otpInput4.getText().toString().trim().isEmpty() || activity.otpInput5.getText().toString().trim().isEmpty() || activity.otpInput6.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "Please enter the code", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.processingIcon.setVisibility(View.VISIBLE);
        activity.confirmButton.setVisibility(View.GONE);
        activity.verifyButton.setVisibility(View.GONE);
        activity.confirmShadow.setVisibility(View.GONE);
        // Joins the trimmed fields in order, so fields 1 to 6 holding 1, 2, 3, 4, 5 and 6 give
        // 123456.
        String code = activity.otpInput1.getText().toString().trim() + activity.otpInput2.getText().toString().trim() + activity.otpInput3.getText().toString().trim() + activity.otpInput4.getText().toString().trim() + activity.otpInput5.getText().toString().trim() + activity.otpInput6.getText().toString().trim();
        String verificationId = activity.verificationId;
        // Without a verificationId nothing is sent, and the processing icon stays visible with the
        // buttons hidden.
        if (verificationId != null){
            PhoneAuthCredential authCredential = PhoneAuthProvider.getCredential(verificationId,code);
            // Failure goes to FailureListener with code 28 and completion to TaskCompleteListener
            // mode 2, and both are bound to the activity.
            activity.auth.getCurrentUser().updatePhoneNumber(authCredential).addOnFailureListener(activity, new FailureListener(this, 28)).addOnCompleteListener(activity, new TaskCompleteListener(this, 2));
        }
    }
}
