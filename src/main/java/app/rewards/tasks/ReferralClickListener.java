/*
 * Click handler for the referral screen. Code 0 goes back and code 1 submits the typed code. Any
 * other code skips the referral: it opens TransferToPayTm with the phone number, the amounts and
 * an empty code, then finishes. Submitting swaps the confirm and skip buttons for a progress icon
 * and posts the trimmed code as a "code" field to the referral validation path under the base URL.
 * ResponseHandler and ErrorListener receive the reply, each given this listener and code 23.
 */
package app.rewards.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.ReferralActivity;
import earn.reward.swing.update.Ui.TransferToPayTm;

import errors.ErrorListener;
import org.json.JSONException;
import org.json.JSONObject;
import app.request.ResponseHandler;
import app.net.JsonPostRequest;

public final class ReferralClickListener implements View.OnClickListener {
    public final int action;
    public final ReferralActivity activity;

    public ReferralClickListener(ReferralActivity referralActivity, int i) {
        this.action = i;
        this.activity = referralActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReferralActivity referralActivity = this.activity;
        switch (i) {
            case 0:
                referralActivity.onBackPressed();
                break;
            case 1:
                // The buttons are hidden first, so an empty code has to restore them before the toast.
                referralActivity.confirmButton.setVisibility(View.GONE);
                referralActivity.confirmShadow.setVisibility(View.GONE);
                referralActivity.skipButton.setVisibility(View.GONE);
                referralActivity.skipShadow.setVisibility(View.GONE);
                referralActivity.processingIcon.setVisibility(View.VISIBLE);
                // Emptiness is checked on the trimmed code, the one that is sent.
                if (referralActivity.referralInput.getText().toString().trim().isEmpty()) {
                    referralActivity.confirmButton.setVisibility(View.VISIBLE);
                    referralActivity.confirmShadow.setVisibility(View.VISIBLE);
                    referralActivity.skipButton.setVisibility(View.VISIBLE);
                    referralActivity.skipShadow.setVisibility(View.VISIBLE);
                    referralActivity.processingIcon.setVisibility(View.GONE);
                    Toast.makeText(referralActivity, "Please enter your code", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("code", referralActivity.referralInput.getText().toString().trim());
                        // The URL is the Base_url string resource plus the fixed path. The
                        // activity is passed in as the request's context.
                        new JsonPostRequest(referralActivity.getString(R.string.Base_url) + "paytm/referral/valid/", jSONObject, this.activity, new ResponseHandler(this, 23), new ErrorListener(this, 23));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                Intent intent = new Intent(referralActivity, TransferToPayTm.class);
                intent.putExtra("phonenumber", referralActivity.phoneNumber);
                intent.putExtra("amount", referralActivity.amount);
                intent.putExtra("max_amount", referralActivity.maxAmount);
                // An empty referalcode extra is how the skip path passes on that no code was
                // entered. The key must stay spelled as the transfer screen reads it.
                intent.putExtra("referalcode", "");
                referralActivity.startActivity(intent);
                // Finishing removes the referral screen, so going back from the transfer screen
                // does not return here.
                referralActivity.finish();
                break;
        }
    }
}
