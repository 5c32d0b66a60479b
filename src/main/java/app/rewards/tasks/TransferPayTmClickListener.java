/*
 * Wires a TransferToPayTm button to its screen; the constructor's int decides whether a click
 * navigates back or submits the transfer.
 */
package app.rewards.tasks;

import android.view.View;

import earn.reward.swing.update.Ui.TransferToPayTm;

import org.json.JSONException;

public final class TransferPayTmClickListener implements View.OnClickListener {
    public final TransferToPayTm activity;
    public final int mode;
    public TransferPayTmClickListener(TransferToPayTm activity, int i) {
        this.mode = i;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // mode 0 closes the screen, any other mode requests the payout
        TransferToPayTm transferToPayTm = this.activity;
        switch (this.mode) {
            case 0:
                transferToPayTm.onBackPressed();
                return;
            default:
                try {
                    // The confirm controls are hidden and the processing icon shown before
                    // requestPayout runs; if requestPayout throws JSONException, they stay that
                    // way.
                    transferToPayTm.confirmButton.setVisibility(View.GONE);
                    transferToPayTm.confirmShadow.setVisibility(View.GONE);
                    transferToPayTm.processingIcon.setVisibility(View.VISIBLE);
                    transferToPayTm.requestPayout();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
