/*
 * Confirmation screen for a PayTm payout. doBinding reads the phone number, amount, maximum amount
 * and referral code from the intent, then adds the +91 prefix if it is missing, and setNumber
 * shows these values. The back and confirm taps go to TransferPayTmClickListener in modes 0 and 1.
 * requestPayout builds the JSON body and posts it to "paytm/paytm-redeem/" with
 * PayoutResponseListener (mode 27) and ApiResponseHandler (mode 0). doBinding must run before
 * setNumber and requestPayout, which read the fields it fills.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e.ActivityContext;

import earn.reward.swing.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.rewards.tasks.ApiResponseHandler;
import app.rewards.tasks.TransferPayTmClickListener;

import app.net.JsonPostRequest;

import app.wallet.PayoutResponseListener;

public class TransferToPayTm extends ActivityContext {

    public ImageView backButton;
    public ImageView processingIcon;

    public RelativeLayout confirmButton;
    public RelativeLayout confirmShadow;

    public TextView phoneText;
    public TextView amountText;

    public TextView limitText;
    public TextView maxAmountText;

    /**
     * Read from the "referalcode" extra; requestPayout only sends it when it is non-empty.
     */
    public String referralCode;
    public String phoneNumber;
    public String maxAmount;
    public String amount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_to_pay_tm);

        // doing the binding
        doBinding();

        // method to set data in text views
        setNumber();

        backButton.setOnClickListener(new TransferPayTmClickListener(TransferToPayTm.this, 0));

        confirmButton.setOnClickListener(new TransferPayTmClickListener(TransferToPayTm.this, 1));

    }

    private void doBinding() {

        // status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        // All values stay strings; the amount is sent to the server as text, exactly as received.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        amount = getIntent().getStringExtra("amount");
        maxAmount = getIntent().getStringExtra("max_amount");

        referralCode = getIntent().getStringExtra("referalcode");

        Log.d("amount", amount + " - " + phoneNumber);

        // For example "9876543210" becomes "+919876543210"; any value already containing "+91"
        // anywhere is left as is, and a null number throws here.
        if (!phoneNumber.contains("+91")) {

            phoneNumber = "+91" + phoneNumber;

        }

        backButton = (ImageView) findViewById(R.id.back);
        processingIcon = (ImageView) findViewById(R.id.processing);

        confirmButton = (RelativeLayout) findViewById(R.id.confirm);
        confirmShadow = (RelativeLayout) findViewById(R.id.confirm_shadow);

        phoneText = (TextView) findViewById(R.id.phonenumber);
        amountText = (TextView) findViewById(R.id.withdraw_amount);

        limitText = (TextView) findViewById(R.id.transaction_limit);
        maxAmountText = (TextView) findViewById(R.id.max_amount);

    }

    private void setNumber() {

        // set Text View data:
        phoneText.setText(phoneNumber);
        amountText.setText(amount + " INR");

        // The limit text is always "1", whatever the intent carried.
        limitText.setText("1");
        maxAmountText.setText(maxAmount + " INR");

    }

    /**
     * JSONException from put is passed on, so the caller must handle it.
     */
    public final void requestPayout() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("mobile_number", phoneNumber);
        jsonObject.put("amount", amount);

        // The referral key is left out of the body when the code is null or empty.
        if (referralCode != null && !referralCode.equals("")){

            jsonObject.put("referral_code", referralCode);

            Log.i("TransferToPaytm", "Referral code: " + referralCode);

        } else Log.i("TransferToPaytm", "Referral code: null");

        // The URL is Base_url + "paytm/paytm-redeem/"; the reply is handled by the listener and
        // handler passed in, and the request object is not referenced again here.
        JsonPostRequest jsonPostRequest = new JsonPostRequest(getString(R.string.Base_url) + "paytm/paytm-redeem/",
                jsonObject,
                TransferToPayTm.this,
                new PayoutResponseListener(this, 27),
                new ApiResponseHandler(this, 0));

    }

}
