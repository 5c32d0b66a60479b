package androidx.appcompat.widget;

import android.view.View;

import earn.reward.swing.update.Ui.ReviewVerification;

import android.content.Intent;
import android.net.Uri;

import app.request.SignedJsonArrayRequest;
import app.rewards.tasks.ApiResponseHandler;
import app.rewards.tasks.TaskCompleteListener;
import app.wallet.ResponseErrorListener;
import app.wallet.ResponseHandler;
import app.wallet.RewardsAndTransactionsFragment;
import app.wallet.TransactionsFragment;
import earn.reward.swing.R;
import fragments.SettingsFragment;
import invite.InviteFragment;

/** The app's merged click listener under an AppCompat name: m is the screen, mode picks the behaviour. */
public final class i3_2 implements View.OnClickListener {
    public final int mode;
    public final Object m;

    public i3_2(Object target, int mode) {
        this.m = target;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 9:
                ((ReviewVerification) m).onBackPressed();
                return;
            case 16: {
                // redeem: the current number, balance and maximum are read from paytm/check/ (app.wallet.ResponseHandler 16)
                RewardsAndTransactionsFragment rewards = (RewardsAndTransactionsFragment) m;
                if (rewards.isAdded()) {
                    SignedJsonArrayRequest.enqueueRequest(rewards.getString(R.string.Base_url) + "paytm/check/", rewards.getContext(), new ResponseHandler(rewards, 16), new ResponseErrorListener(rewards, 0));
                }
                return;
            }
            case 17:
                ((TransactionsFragment) m).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TransactionsFragment) m).email)));
                return;
            case 30: {
                InviteFragment invite = (InviteFragment) m;
                invite.inviteButton.setVisibility(View.GONE);
                invite.loadingView.setVisibility(View.VISIBLE);
                SignedJsonArrayRequest.enqueueRequest(invite.getString(R.string.Base_url) + "api/invite/", invite.getContext(), new ApiResponseHandler(this, 6), new ApiResponseHandler(this, 6));
                return;
            }
            case 31:
                ((SettingsFragment) m).googleSignInClient.signOut().addOnCompleteListener(new TaskCompleteListener(this, 3));
                return;
            default:
                return;
        }
    }
}
