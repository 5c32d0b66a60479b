package routing;

import android.util.Log;
import android.widget.Toast;

import app.rewards.tasks.SignInDialogClickListener;

import earn.reward.swing.update.Ui.SignIn;

/**
 * The app's merged request callback: target is the caller, mode picks the behaviour
 * (25: config/site failed after "Update").
 */
public final class CallbackRouter implements network.TaskSink, network.ResponseListener {
    public final Object target;
    public final int mode;

    public CallbackRouter(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResult(Object response) {
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onResponse(network.RequestError error) {
        switch (mode) {
            case 25:
                Log.e("config_site", error + "");
                Toast.makeText((SignIn) ((SignInDialogClickListener) target).host.target, "Try again later.", Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
