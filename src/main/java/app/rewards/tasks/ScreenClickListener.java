/*
 * Handles clicks for several screens in one class. The constructor stores a target and a mode, and
 * onClick casts the target to the screen type that mode expects before acting on it. A mode that
 * no case handles does nothing.
 */
package app.rewards.tasks;

import android.view.View;

import earn.reward.swing.update.Ui.ReviewVerification;

import android.content.Intent;
import android.net.Uri;

import app.request.SignedJsonArrayRequest;
import app.wallet.ResponseErrorListener;
import app.wallet.ResponseHandler;
import app.wallet.RewardsAndTransactionsFragment;
import app.wallet.TransactionsFragment;
import earn.reward.swing.R;
import fragments.SettingsFragment;
import invite.InviteFragment;

/** The app's merged click listener: target is the screen, mode picks the behaviour. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Its runtime type must match the mode's cast. For example, mode 30 needs an InviteFragment,
     * or onClick throws ClassCastException.
     */
    public final Object target;

    public ScreenClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 9:
                ((ReviewVerification) target).onBackPressed();
                return;
            case 16: {
                // redeem: the current number, balance and maximum are read from paytm/check/ (app.wallet.ResponseHandler 16)
                RewardsAndTransactionsFragment rewards = (RewardsAndTransactionsFragment) target;
                // getString needs an attached fragment, so the check is skipped only when the
                // fragment is added and the tap does nothing otherwise.
                if (rewards.isAdded()) {
                    SignedJsonArrayRequest.enqueueRequest(rewards.getString(R.string.Base_url) + "paytm/check/", rewards.getContext(), new ResponseHandler(rewards, 16), new ResponseErrorListener(rewards, 0));
                }
                return;
            }
            case 17:
                ((TransactionsFragment) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TransactionsFragment) target).redeemPage)));
                return;
            case 30: {
                InviteFragment invite = (InviteFragment) target;
                // Hiding the button stops it from being tapped again while the request is running,
                // and the loading view shows progress.
                invite.inviteButton.setVisibility(View.GONE);
                invite.loadingView.setVisibility(View.VISIBLE);
                // Both the answer and the error go to an ApiResponseHandler of kind 6 that gets
                // this listener as its target, not the fragment.
                SignedJsonArrayRequest.enqueueRequest(invite.getString(R.string.Base_url) + "api/invite/", invite.getContext(), new ApiResponseHandler(this, 6), new ApiResponseHandler(this, 6));
                return;
            }
            case 31:
                ((SettingsFragment) target).googleSignInClient.signOut().addOnCompleteListener(new TaskCompleteListener(this, 3));
                return;
            default:
                return;
        }
    }
}
