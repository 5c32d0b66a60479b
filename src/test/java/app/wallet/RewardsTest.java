/*
 * Tests the rewards tab of HomePage against per-user server data: points, redemption history and a
 * linked phone number. rewards() signs in, starts HomePage and taps the rewards tab without
 * waiting, so each test awaits the text it needs. rewardsOf() takes the last fragment in the
 * support fragment manager as the rewards fragment, so it relies on that fragment being added
 * last. The tests cover the rupee balance and tab/pager sync, the wallet button before and after
 * phone linking, the history list and withdrawn total, and redeem being gated on a verified
 * number.
 */
package app.wallet;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.ReferralActivity;
import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class RewardsTest extends AppTest {
    private HomePage rewards(String email) {
        signIn(email);
        HomePage home = start(HomePage.class, null);
        home.findViewById(R.id.rewards_tab_layout).performClick();
        return home;
    }

    private static RewardsAndTransactionsFragment rewardsOf(HomePage home) {
        java.util.List<androidx.fragment.app.Fragment> all = home.getSupportFragmentManager().getFragments();
        return (RewardsAndTransactionsFragment) all.get(all.size() - 1);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the view
     * is absent.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceInRupeesAndTabsFollowPager() {
        String email = user("bal");
        // The balance is expected in whole rupees at 100 points each: 2599 shows as 25, with the
        // 99 left over dropped.
        server.user(email).points = 2599;
        HomePage home = rewards(email);
        await(() -> text(home.getWindow().getDecorView(), R.id.total_rupees).equals("25 INR"));
        RewardsAndTransactionsFragment f = rewardsOf(home);
        TabLayout tabs = home.findViewById(R.id.tabs);
        ((View) tabs.getChildAt(1)).performClick();
        assertEquals(1, f.viewPager.getCurrentItem());
        // an empty history shows the no-transaction layout
        await(() -> home.findViewById(R.id.no_transaction_layout) != null && shown(home.findViewById(R.id.no_transaction_layout)));
        assertFalse(shown(home.findViewById(R.id.data_layout)));
        // The other direction: moving the pager selects the matching tab.
        f.viewPager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertNotNull(home.findViewById(R.id.verify_payTm_wallet));
    }

    @Test
    public void walletVerifiesThenOpensRedeemSite() {
        String email = user("wal");
        HomePage home = rewards(email);
        // A user with no linked phone sees the verify label and the not-verified layout.
        await(() -> text(home.getWindow().getDecorView(), R.id.button_text).equals("Verify Phone Number"));
        assertTrue(shown(home.findViewById(R.id.not_verified_layout)));
        home.findViewById(R.id.verify_payTm_wallet).performClick();
        assertEquals(VerifyPayTmWalletActivity.class.getName(), started(home).getComponent().getClassName());
        // Links a fresh ten-digit number with the +91 prefix; the change is only seen after the
        // pull refreshes the page.
        linkPhone("+91" + number());
        pull(home.findViewById(R.id.swipe_recyclerview));
        await(() -> text(home.getWindow().getDecorView(), R.id.button_text).equals("Get into redeem site"));
        assertTrue(text(home.getWindow().getDecorView(), R.id.instructions_textview).startsWith("1. Verify your phone number."));
        assertFalse(shown(home.findViewById(R.id.not_verified_layout)));
        home.findViewById(R.id.verify_payTm_wallet).performClick();
        Intent site = started(home);
        // Once verified, the same button opens the redeem site as a view intent instead of the
        // verify screen.
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:8765/redeem/", site.getDataString());
    }

    @Test
    public void historyListsWithdrawalsAndTotal() {
        String email = user("his");
        // Copied into a LinkedHashMap because Map.of is immutable and put would throw; the titles
        // asserted below pair status "1" with completed, "2" with failed and "3" with processing.
        Map<String, Object> done = new LinkedHashMap<>(Map.of("order_id", "ORD1", "mobile_number", "+919000000001", "paytm_amount", "20",
                "created_at", "2024-03-05T12:00:00+00:00", "status", "1"));
        server.user(email).redemptions.add(done);
        Map<String, Object> failed = new LinkedHashMap<>(done);
        failed.put("status", "2");
        failed.put("paytm_amount", "7");
        server.user(email).redemptions.add(failed);
        HomePage home = rewards(email);
        ((View) ((TabLayout) home.findViewById(R.id.tabs)).getChildAt(1)).performClick();
        TransactionsFragment f = (TransactionsFragment) (rewardsOf(home)).getChildFragmentManager().getFragments().get(0);
        await(() -> shown(f.dataLayout) && !f.redeemPage.isEmpty());
        // Only the completed 20 counts toward the total; the failed 7 is left out, and the text
        // ends in a period.
        assertEquals("20 INR.", f.totalWithdrawn.getText().toString());
        RecyclerView list = f.transactionRecycler;
        // One row per redemption, in the server list's order.
        assertEquals(2, list.getChildCount());
        assertEquals("Withdraw Completed", text(list.getChildAt(0), R.id.transaction_title));
        // Checks only the date part of the formatted time.
        assertTrue(text(list.getChildAt(0), R.id.transaction_date).startsWith("05 Mar 24, "));
        assertEquals("20 INR", text(list.getChildAt(0), R.id.transaction_amount));
        assertEquals("Withdraw Failed", text(list.getChildAt(1), R.id.transaction_title));
        // a new processing withdrawal shows after a pull, and does not count as withdrawn
        Map<String, Object> processing = new LinkedHashMap<>(done);
        processing.put("status", "3");
        // Inserted at index 0 so it becomes the first row after the pull.
        server.user(email).redemptions.add(0, processing);
        pull(f.swipeRefresh);
        await(() -> list.getChildCount() == 3);
        assertEquals("Withdraw Processing", text(list.getChildAt(0), R.id.transaction_title));
        // A processing withdrawal does not change the withdrawn total.
        assertEquals("20 INR.", f.totalWithdrawn.getText().toString());
        f.siteButtonLayout.performClick();
        assertEquals("http://127.0.0.1:8765/redeem/", started(home).getDataString());
    }

    @Test
    public void redeemNeedsVerifiedNumberThenOpensReferral() {
        String email = user("red");
        server.user(email).points = 3050;
        HomePage home = rewards(email);
        await(() -> text(home.getWindow().getDecorView(), R.id.total_rupees).equals("30 INR"));
        home.findViewById(R.id.redeem_amount).performClick();
        // With no verified number, the click only toasts and starts nothing.
        await(() -> toasted("Please verify your phone number first"));
        assertNull(started(home));
        String number = number();
        linkPhone("+91" + number);
        home.findViewById(R.id.redeem_amount).performClick();
        // The referral start is waited for rather than read right after the click.
        Intent referral = awaitStarted(home);
        assertEquals(ReferralActivity.class.getName(), referral.getComponent().getClassName());
        // The number is passed without the +91 prefix; amount is the rupee balance, and max_amount
        // comes from the app.
        assertEquals(number, referral.getStringExtra("phonenumber"));
        assertEquals("30", referral.getStringExtra("amount"));
        assertEquals("50", referral.getStringExtra("max_amount"));
    }
}
