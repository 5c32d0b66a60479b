/*
 * When any response arrives, queues a signed request to the ban endpoint under the sign-in
 * screen's base URL; errors are dropped with no message or retry.
 */
package app.rewards.tasks;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SignIn;

import app.core.TaskDispatcher;

import network.ErrorListener;
import network.RequestError;
import network.ResponseListener;

import app.request.SignedJsonArrayRequest;

public final class BanCheckListener implements ResponseListener, ErrorListener {
    public final SignIn signIn;

    public BanCheckListener(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public final void onErrorResponse(RequestError failure) {
    }

    @Override
    public final void onResponse(Object response) {
        // The response body is never read; the follow-up call gets a dispatcher tagged 28 and a
        // fresh instance of this class.
        SignedJsonArrayRequest.enqueueRequest(signIn.getString(R.string.Base_url) + "ban/ban/", signIn, new TaskDispatcher(signIn, 28), new BanCheckListener(signIn));
    }
}
