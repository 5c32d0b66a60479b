/*
 * Routes request callbacks by mode: mode 24 acts on success and mode 25 acts on error. Every other
 * mode does nothing. The required type of target depends on the mode, and the casts below assume
 * it.
 */
package routing;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.rewards.tasks.FeedbackClickListener;
import app.rewards.tasks.SignInDialogClickListener;

import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SendFeedback;
import earn.reward.swing.update.Ui.SignIn;

/**
 * The app's merged request callback: target is the caller, mode picks the behaviour
 * (24: feedback sent; 25: config/site failed after "Update").
 */
public final class CallbackRouter implements network.ResponseListener, network.ErrorListener {
    public final Object target;
    public final int mode;

    public CallbackRouter(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 24: {
                // The target is the FeedbackClickListener that sent the request; its feedback
                // field is the SendFeedback screen.
                SendFeedback feedback = ((FeedbackClickListener) target).feedback;
                Toast.makeText(feedback, "Feedback sent successfully", Toast.LENGTH_SHORT).show();
                // NEW_TASK with CLEAR_TOP brings an existing HomePage to the top and drops the
                // screens above it. finish then closes the feedback screen.
                feedback.startActivity(new Intent(feedback, HomePage.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                feedback.finish();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onErrorResponse(network.RequestError error) {
        switch (mode) {
            case 25:
                Log.e("config_site", error + "");
                // The host's target is cast to the SignIn activity, which serves as the context
                // for the toast.
                Toast.makeText((SignIn) ((SignInDialogClickListener) target).host.target, "Try again later.", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
