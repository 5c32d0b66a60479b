/*
 * Reacts to a splash-screen dialog button: mode 0 finishes the splash activity and ends the
 * process, and any other mode asks the server for the site configuration again.
 */
package app.rewards.tasks;

import android.content.DialogInterface;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.Splash_activity;

import app.request.ResponseHandler;
import app.request.SignedJsonArrayRequest;

import routing.CallbackRouter;

public final class ConfigRetryDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 means exit; every other value means retry.
     */
    public final int mode;
    public final CallbackRouter host;

    public ConfigRetryDialogClickListener(CallbackRouter callbackRouter, int mode) {
        this.mode = mode;
        this.host = callbackRouter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CallbackRouter host = this.host;
        switch (this.mode) {
            case 0:
                ((Splash_activity) host.target).finish();
                System.exit(0);
                return;
            default:
                // Both callback objects receive this listener, tagged 24 and 26, and the request
                // uses the application context rather than the activity.
                SignedJsonArrayRequest.enqueueRequest(((Splash_activity) host.target).getString(R.string.Base_url) + "config/site/", ((Splash_activity) host.target).getApplicationContext(), new routing.RequestCallback(this, 24), new ResponseHandler(this, 26));
                return;
        }
    }
}
