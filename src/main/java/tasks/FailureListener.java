package tasks;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import app.rewards.tasks.VerifyCodeClickListener;

import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

/**
 * Failure of a Firebase task. Mode 28: the typed code was refused; the code boxes are cleared and
 * shown again with the verify button, so the code can be typed again.
 */
public final class FailureListener implements OnFailureListener {
    public final Object owner;
    public final int mode;

    public FailureListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (mode) {
            default:
                Log.d("number_response", exc.getMessage() + "");
                VerifyPayTmWalletActivity activity = ((VerifyCodeClickListener) owner).activity;
                activity.processingIcon.setVisibility(8);
                activity.confirmShadow.setVisibility(0);
                activity.otpLayout.setVisibility(0);
                activity.verifyButton.setVisibility(0);
                activity.otpInput1.setText(null);
                activity.otpInput2.setText(null);
                activity.otpInput3.setText(null);
                activity.otpInput4.setText(null);
                activity.otpInput5.setText(null);
                activity.otpInput6.setText(null);
                activity.otpInput1.requestFocus();
                Toast.makeText(activity, "Wrong code, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
