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

/**
 * action 0 goes back, 1 validates the entered code, and any other value skips to TransferToPayTm
 * with no code.
 */
public final class ReferralClickListener implements View.OnClickListener {
    public final int action;
    public final ReferralActivity activity;

    public ReferralClickListener(ReferralActivity referralActivity, int i) {
        this.action = i;
        this.activity = referralActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ReferralActivity referralActivity = this.activity;
        switch (i) {
            case 0:
                referralActivity.onBackPressed();
                break;
            case 1:
                // 8 is View.GONE and 0 is View.VISIBLE. The buttons are hidden first, so an empty
                // code has to restore them before the toast.
                referralActivity.confirmButton.setVisibility(8);
                referralActivity.confirmShadow.setVisibility(8);
                referralActivity.skipButton.setVisibility(8);
                referralActivity.skipShadow.setVisibility(8);
                referralActivity.processingIcon.setVisibility(0);
                // Emptiness is checked on the trimmed code, the one that is sent.
                if (referralActivity.referralInput.getText().toString().trim().isEmpty()) {
                    referralActivity.confirmButton.setVisibility(0);
                    referralActivity.confirmShadow.setVisibility(0);
                    referralActivity.skipButton.setVisibility(0);
                    referralActivity.skipShadow.setVisibility(0);
                    referralActivity.processingIcon.setVisibility(8);
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(referralActivity, "Please enter your code", 0).show();
                } else {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("code", referralActivity.referralInput.getText().toString().trim());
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
                // Skipping sends an empty string rather than leaving the key out, so the receiver
                // always finds referalcode.
                intent.putExtra("referalcode", "");
                referralActivity.startActivity(intent);
                referralActivity.finish();
                break;
        }
    }
}
