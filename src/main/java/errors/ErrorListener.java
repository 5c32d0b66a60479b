package errors;

import android.util.Log;

import network.RequestError;
import network.ResponseListener;

/**
 * Merged error listener of the app's requests: one behaviour per mode.
 */
public final class ErrorListener implements ResponseListener {
    public final Object target;
    public final int mode;

    public ErrorListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResponse(RequestError error) {
        switch (mode) {
            case 21:
                // get_times of a use task failed; the next tracking tick asks again
                Log.e("SERVICE", "use get_times failed: " + error);
                break;
            case 23: {
                // referral code check failed: log, confirm and skip back, processing hidden
                Log.e("REFCODE", "valid code error: " + error);
                earn.reward.swing.update.Ui.ReferralActivity activity = ((app.rewards.tasks.ReferralClickListener) target).activity;
                activity.confirmButton.setVisibility(0);
                activity.confirmShadow.setVisibility(0);
                activity.skipButton.setVisibility(0);
                activity.skipShadow.setVisibility(0);
                activity.processingIcon.setVisibility(8);
                break;
            }
            default:
                break;
        }
    }
}
