package app.rewards.tasks;

import android.content.DialogInterface;

import earn.reward.swing.update.Ui.SignIn;

import handlers.ReplyHandler;

import app.request.ResponseHandler;
import app.request.SignedJsonArrayRequest;

import routing.CallbackRouter;

public final class SignInDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReplyHandler host;

    public SignInDialogClickListener(ReplyHandler replyHandler, int mode) {
        this.mode = mode;
        this.host = replyHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.mode;
        ReplyHandler host = this.host;
        switch (i) {
            case 0:
                ((SignIn) host.target).finish();
                System.exit(0);
                return;
            default:
                SignedJsonArrayRequest.enqueueRequest("https://api.rewards.example/new/config/site/", ((SignIn) host.target).getApplicationContext(), new ResponseHandler(this, 25), new CallbackRouter(this, 25));
                return;
        }
    }
}
