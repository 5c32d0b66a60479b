/*
 * Drives the referral step of a payout against the test server. ReferralActivity takes a code or a
 * skip and launches TransferToPayTm, whose confirm button opens TransactionStatus with the
 * outcome. Each test seeds a fresh user's points, walks those screens in that order, and then
 * checks the shown result, the points and the redemption record.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import earn.reward.swing.AppTest;

import java.util.Map;

import org.junit.Test;

public class ReferralActivityTest extends AppTest {
    /**
     * Every referral screen gets the same phone and a maximum of "50", so only the amount decides
     * whether the limit is exceeded.
     */
    private ReferralActivity referral(String email, String amount) {
        signIn(email);
        Intent in = new Intent(app, ReferralActivity.class).putExtra("phonenumber", "9876543210").putExtra("amount", amount).putExtra("max_amount", "50");
        return start(ReferralActivity.class, in);
    }

    /**
     * Depth-first search of v and every descendant for a visible TextView with exactly this text,
     * so the check does not depend on which child view shows the message; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && shown(v) && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (showsText(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Confirms the payout on TransferToPayTm and returns the result screen it opens. */
    private TransactionStatus payout(Intent transfer) {
        TransferToPayTm t = start(TransferToPayTm.class, transfer);
        // The phone passed in as "9876543210" reaches this screen with "+91" in front.
        assertEquals("+919876543210", t.phoneText.getText().toString());
        t.confirmButton.performClick();
        return start(TransactionStatus.class, awaitStarted(t));
    }

    @Test
    public void validCodeLeadsToPayout() {
        String email = user("ref");
        server.user(email).points = 2500;
        // The valid code is "SW" followed by the absolute hash code of a second user's email.
        String code = "SW" + Math.abs(server.user(user("friend")).email.hashCode());
        ReferralActivity r = referral(email, "20");
        r.referralInput.setText(code);
        r.confirmButton.performClick();
        Intent transfer = awaitStarted(r);
        assertEquals(TransferToPayTm.class.getName(), transfer.getComponent().getClassName());
        assertEquals(code, transfer.getStringExtra("referalcode"));
        TransactionStatus status = payout(transfer);
        assertEquals("Withdraw Completed :)", status.statusText.getText().toString());
        assertEquals("success", status.lottieView.getContentDescription());
        // 2500 points before and 500 after means 2000 points were taken for an amount of 20.
        assertEquals(500, server.user(email).points);
        Map<String, Object> done = server.user(email).redemptions.get(0);
        assertEquals("+919876543210", done.get("mobile_number"));
        assertEquals("20", done.get("paytm_amount"));
        status.goBackLayout.performClick();
        assertTrue(status.isFinishing());
    }

    @Test
    public void invalidCodeShownAndSkipGoesOnWithoutCode() {
        ReferralActivity r = referral(user("inv"), "20");
        r.referralInput.setText("SW-NOPE");
        r.confirmButton.performClick();
        // The confirm button reappearing marks the end of the code check; only then are the error
        // and the lack of navigation asserted.
        await(() -> shown(r.confirmButton));
        assertTrue(showsText(r.referralInputLayout, "Invalid Code"));
        assertFalse(shown(r.processingIcon));
        assertNull(started(r));
        r.skipButton.performClick();
        // Read without waiting, because skipping is expected to launch the transfer within the
        // click, with an empty code and the amount carried over.
        Intent transfer = started(r);
        assertEquals(TransferToPayTm.class.getName(), transfer.getComponent().getClassName());
        assertEquals("", transfer.getStringExtra("referalcode"));
        assertEquals("20", transfer.getStringExtra("amount"));
    }

    @Test
    public void payoutAboveMaximumFails() {
        String email = user("max");
        server.user(email).points = 6000;
        ReferralActivity r = referral(email, "60");
        r.skipButton.performClick();
        TransactionStatus status = payout(started(r));
        assertEquals("Withdraw Failed :(", status.statusText.getText().toString());
        assertEquals("fail", status.lottieView.getContentDescription());
        // An amount of 60 is above the maximum of 50, so all 6000 points remain, yet a redemption
        // is still recorded with status "2".
        assertEquals(6000, server.user(email).points);
        assertEquals("2", server.user(email).redemptions.get(0).get("status"));
    }
}
