/*
 * Shows the result of a withdrawal, chosen from the "status" intent extra: a success or failure
 * Lottie animation with matching text, plus a layout that goes back.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import e.ActivityContext;

import earn.reward.swing.R;

public class TransactionStatus extends ActivityContext {

    public LottieAnimationView lottieView;
    public TextView statusText;

    public String status;

    public RelativeLayout goBackLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transaction_status);

        // this method will do the binding between Ui and Variables
        doBinding();

    }

    private void doBinding() {

        // status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        lottieView = (LottieAnimationView) findViewById(R.id.transaction_lottie);
        statusText = (TextView) findViewById(R.id.transaction_status);

        goBackLayout = (RelativeLayout) findViewById(R.id.goBack);

        // When the extra is absent, status is null and the equals call below throws.
        status = getIntent().getStringExtra("status");

        // Only the two values "transaction_success" and "transaction_failed" are recognised; any
        // other value leaves the layout's defaults in place.
        if (status.equals("transaction_success")) {

            lottieView.setAnimation(R.raw.success);
            statusText.setText("Withdraw Completed :)");

        } else if (status.equals("transaction_failed")) {

            lottieView.setAnimation(R.raw.fail);
            statusText.setText("Withdraw Failed :(");
        }

        // Going back closes this screen like the system back key.
        goBackLayout.setOnClickListener(v -> {
            onBackPressed();
        });

    }

}
