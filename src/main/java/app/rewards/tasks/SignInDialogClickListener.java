/*
 * Handles a dialog button on the sign-in screen, reached through a TaskDispatcher whose target is
 * the SignIn activity: mode 0 finishes that activity and ends the process, and any other mode
 * requests the site configuration again.
 */
package app.rewards.tasks;

import android.content.DialogInterface;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SignIn;

import app.core.TaskDispatcher;

import app.request.ResponseHandler;
import app.request.SignedJsonArrayRequest;

import routing.CallbackRouter;

public final class SignInDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its target must be the SignIn activity, since both branches cast it.
     */
    public final TaskDispatcher host;

    public SignInDialogClickListener(TaskDispatcher replyHandler, int mode) {
        this.mode = mode;
        this.host = replyHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TaskDispatcher host = this.host;
        switch (this.mode) {
            case 0:
                ((SignIn) host.target).finish();
                System.exit(0);
                return;
            default:
                // This listener goes to both callback objects, each tagged 25.
                SignedJsonArrayRequest.enqueueRequest(((SignIn) host.target).getString(R.string.Base_url) + "config/site/", ((SignIn) host.target).getApplicationContext(), new ResponseHandler(this, 25), new CallbackRouter(this, 25));
                return;
        }
    }
}
