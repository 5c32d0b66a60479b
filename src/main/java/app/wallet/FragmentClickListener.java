/*
 * Click handler for WalletFragment buttons, with the action chosen by switchingField: 0 and 1 open
 * VerifyPayTmWalletActivity, and any other value opens the fragment's actionUrl with ACTION_VIEW.
 * WalletFragment attaches mode 0, ResponseHandler attaches 1, and showRedeemPage attaches 2.
 */
package app.wallet;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

public final class FragmentClickListener
        implements View.OnClickListener {
    public final WalletFragment fragment;
   public final int switchingField;


    public FragmentClickListener(WalletFragment ws, int kind) {
        this.fragment = ws;
        this.switchingField = kind;
    }

    @Override
    public void onClick(View v) {
        switch (this.switchingField) {
            case 0:
                fragment.startActivity(new Intent(fragment.getContext(), VerifyPayTmWalletActivity.class));

                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), VerifyPayTmWalletActivity.class));
                break;
            default:
                // actionUrl is read when the button is clicked, not when the listener is built.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.actionUrl)));


        }

    }
}
