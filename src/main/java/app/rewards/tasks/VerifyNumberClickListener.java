/*
 * Handles two buttons on VerifyPayTmWalletActivity by mode: 0 validates the typed number and posts
 * it to the number-check endpoint, and any other value goes back. The number is saved in
 * pendingNumber first, and PhoneVerificationCallbacks later reads it from there.
 */
package app.rewards.tasks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.request.ResponseHandler;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.JsonPostRequest;

public final class VerifyNumberClickListener implements View.OnClickListener {
    public final VerifyPayTmWalletActivity activity;
    public final int mode;

    public VerifyNumberClickListener(VerifyPayTmWalletActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VerifyPayTmWalletActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Stored before validation, so even a rejected entry replaces the previous
                // pendingNumber.
                activity.pendingNumber = activity.paytmNumber.getText().toString();

                // Exactly 10 characters are required; "98765" or an 11-character entry gets the
                // toast and no request is made.
                if (activity.pendingNumber.equals("") || activity.pendingNumber.length() != 10) {
                    Log.e("Verify Activity", "onClick: Please check");
                    Toast.makeText(activity, "Please Check your number", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Progress is shown and all buttons are hidden before the request; nothing in
                    // this method restores them.
                    activity.processingIcon.setVisibility(View.VISIBLE);
                    activity.confirmButton.setVisibility(View.GONE);
                    activity.verifyButton.setVisibility(View.GONE);
                    activity.confirmShadow.setVisibility(View.GONE);
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("number", activity.pendingNumber);
                        // The URL is the Base_url string resource with
                        // api/number_verify/check_number/ appended, so that resource must end in a
                        // slash. The body is {"number": pendingNumber}, with RequestCallback code
                        // 26 and ResponseHandler code 28 as its callbacks.
                        new JsonPostRequest(activity.getString(R.string.Base_url) + "api/number_verify/check_number/", jSONObject, activity.getApplicationContext(), new routing.RequestCallback(this, 26), new ResponseHandler(this, 28));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }

            default:
                activity.onBackPressed();
                return;
        }
    }
}
