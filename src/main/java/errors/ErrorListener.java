package errors;

import android.view.View;

import android.util.Log;

import network.RequestError;

/**
 * Merged error listener of the app's requests: one behaviour per mode.
 */
public final class ErrorListener implements network.ErrorListener {
    public final Object target;
    public final int mode;

    public ErrorListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        switch (mode) {
            case 21:
                // get_times of a use task failed; the next tracking tick asks again
                Log.e("SERVICE", "use get_times failed: " + error);
                break;
            case 23: {
                // referral code check failed: log, confirm and skip back, processing hidden
                Log.e("REFCODE", "valid code error: " + error);
                earn.reward.swing.update.Ui.ReferralActivity activity = ((app.rewards.tasks.ReferralClickListener) target).activity;
                activity.confirmButton.setVisibility(View.VISIBLE);
                activity.confirmShadow.setVisibility(View.VISIBLE);
                activity.skipButton.setVisibility(View.VISIBLE);
                activity.skipShadow.setVisibility(View.VISIBLE);
                activity.processingIcon.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
