/*
 * Turns the server's answer to a Paytm redeem request into an outcome screen. It logs the JSON,
 * opens TransactionStatus with a status extra, and finishes the transfer screen. The target must
 * be the TransferToPayTm activity, and the response must be a JSONObject.
 */
package app.wallet;

import android.content.Intent;
import android.util.Log;

import earn.reward.swing.update.Ui.TransactionStatus;
import earn.reward.swing.update.Ui.TransferToPayTm;

import network.ResponseListener;

import org.json.JSONObject;

/** Response listener of a payout; 27: the answer of paytm/paytm-redeem/ opens TransactionStatus (status "1" is accepted). */
public final class PayoutResponseListener implements ResponseListener {
    public final Object target;
    public final int mode;

    public PayoutResponseListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        TransferToPayTm activity = (TransferToPayTm) target;
        JSONObject answer = (JSONObject) response;
        Log.d("PAYTM_REDEEM", answer + "");
        Intent intent = new Intent(activity, TransactionStatus.class);
        // Any status other than exactly "1", including a missing one, is sent as
        // transaction_failed.
        intent.putExtra("status", "1".equals(answer.optString("status")) ? "transaction_success" : "transaction_failed");
        activity.startActivity(intent);
        activity.finish();
    }
}
