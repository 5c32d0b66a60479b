package app.rewards.tasks;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SignIn;

import handlers.ReplyHandler;

import net.FailureListener;
import net.RequestFailure;
import net.ResultListener;

import org.json.JSONObject;

import app.request.SignedJsonArrayRequest;

public final class BanCheckListener implements ResultListener, FailureListener {
    public final SignIn signIn;

    public BanCheckListener(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public final void onError(RequestFailure failure) {
    }

    @Override
    public final void onResult(Object response) {
        JSONObject json = (JSONObject) response;
        SignIn signIn = this.signIn;
        SignedJsonArrayRequest.enqueueRequest(signIn.getString(R.string.Base_url) + "ban/ban/", signIn, new ReplyHandler(signIn, 28), new BanCheckListener(signIn));
    }
}
