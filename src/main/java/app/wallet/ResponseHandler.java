/*
 * Turns a JSONArray response into screen updates on the target fragment. onResponse casts the
 * result and hands it to handleResponse, which parses the fields each screen needs, fills its list
 * or flags, toggles the loading, data and empty layouts, and notifies the adapter. The three
 * constructors without a target chain down to one that stores a TimeoutPolicy with kind 3. apply
 * passes a ResponseBody to target as a ReviewCallback and wraps the answer in Optional.ofNullable,
 * so a null answer becomes an empty Optional.
 */
package app.wallet;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.functions.ReviewCallback;

import app.home.AppsFragment;
import app.home.HomeTasksFragment;

import app.http.ResponseBody;

import app.model.AppItem;

import network.ResponseListener;

import app.policy.TimeoutPolicy;

import app.scheduling.Durations;

import earn.reward.swing.update.Ui.ReferralActivity;

import java.util.Optional;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One handler for several screens. kind decides how target is cast: 0 is WalletFragment, 1 is
 * AppsFragment, 16 is RewardsAndTransactionsFragment, and any other value is HomeTasksFragment. A target of another type throws
 * ClassCastException.
 */
public final class ResponseHandler
        implements ResponseListener, ReviewCallback {

    public final Object target;

    /**
     * Not final, so changing it after construction changes which branch and cast the next response
     * uses.
     */
    public int kind ;

    public ResponseHandler() {
        // Uses minutes as the unit for the default duration.
        this(TimeUnit.MINUTES);
    }

    public ResponseHandler(TimeUnit unit) {
        this(new TimeoutPolicy(Durations.DEFAULT, unit));
    }

    public ResponseHandler(TimeoutPolicy policy) {
        this.kind = 3;
        this.target = policy;
    }




    public ResponseHandler(Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void onResponse(Object o) {
        // Every branch makes the same cast and call, so kind only matters inside handleResponse; a
        // response that is not a JSONArray throws ClassCastException here.
        switch (this.kind) {
            case 1:
                this.handleResponse((JSONArray) o);
                break;
            default:
                this.handleResponse((JSONArray) o);
                break;
            case 0:
                this.handleResponse((JSONArray) o);
                break;
        }
    }

    public final void handleResponse(JSONArray response) {
        JSONObject obJect = null;
        JSONArray jSONArray = null;

        switch (this.kind) {
            default: {
                HomeTasksFragment homeTasksFragment = ((HomeTasksFragment)target);
                // Cleared first so a repeated response replaces the list instead of appending to
                // it.
                homeTasksFragment.completedApps.clear();
                Log.e("Dynamic_RESPONSE",""+response.toString());
                for (int i = 0; i < response.length(); ++i) {
                    // Each entry has its own try, so a bad entry is logged and skipped while later
                    // ones still load. For example, three entries where the second lacks "points"
                    // give two items.
                    try {
                        JSONObject entry = response.getJSONObject(i);
                        AppItem item = new AppItem();
                        item.iconUrl = entry.getString("app_icon").trim();
                        item.name = entry.getString("app_name");
                        item.packageName = entry.getString("package_id");
                        item.taskPoints = entry.getString("points");
                        // Completed apps are always shown at 100 percent.
                        item.taskPercentage = "100";
                        ((HomeTasksFragment)target).completedApps.add(item);
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                }
                homeTasksFragment.loadingLayout.setVisibility(View.GONE);
                ArrayList completed = homeTasksFragment.completedApps;
                if (!completed.isEmpty()) {
                    // For example, two parsed items give the title "Recently Completed (2)".
                    homeTasksFragment.titleText.setText("Recently Completed (" + completed.size() + ")");
                    homeTasksFragment.dataLayout.setVisibility(View.VISIBLE);
                    homeTasksFragment.emptyLayout.setVisibility(View.GONE);
                } else {
                    homeTasksFragment.titleText.setText("Recently Completed");
                    homeTasksFragment.dataLayout.setVisibility(View.GONE);
                    homeTasksFragment.emptyLayout.setVisibility(View.VISIBLE);
                }

                homeTasksFragment.adapter.notifyDataSetChanged();

                break;
            }
            case 0: {
                Log.d("GETTING_RESPONSE", response + " success");
                try {
                    // Only the first array element is read, and its nested "user" object holds the
                    // flags.
                    JSONObject jsonObject = response.getJSONObject(0).getJSONObject("user");
                    ((WalletFragment)target).numberVerified = jsonObject.getBoolean("is_number_verified");

                    // An unverified number shows the verify button with FragmentClickListener mode
                    // 1, which opens the verification screen; a verified number goes to the redeem
                    // page.
                    if (!((WalletFragment)target).numberVerified) {
                        ((WalletFragment)target).loadingLayout.setVisibility(View.GONE);
                        ((WalletFragment)target).verifyWalletLayout.setVisibility(View.VISIBLE);
                        ((WalletFragment)target).verifiedLayout.setVisibility(View.GONE);
                        ((WalletFragment)target).notVerifiedLayout.setVisibility(View.VISIBLE);
                        ((WalletFragment)target).buttonText.setText("Verify Phone Number");
                        ((WalletFragment)target).verifyWalletLayout.setOnClickListener(new FragmentClickListener((WalletFragment)target, 1));
                    } else {
                        WalletFragment.showRedeemPage(((WalletFragment)target));
                    }
                } catch (JSONException jSONException) {
                    // On a JSONException, the layouts set before the request stay as they were.
                    jSONException.printStackTrace();
                }

                break;
            }
            case 16: {
                // redeem_amount: a verified number opens the referral step with the balance in INR and the maximum
                RewardsAndTransactionsFragment rewards = (RewardsAndTransactionsFragment) target;
                try {
                    JSONObject user = response.getJSONObject(0).getJSONObject("user");
                    // An unverified user is sent back to the pager's first page with a toast
                    // instead of opening the referral screen.
                    if (!user.getBoolean("is_number_verified")) {
                        rewards.viewPager.setCurrentItem(0);
                        Toast.makeText(rewards.getContext(), "Please verify your phone number first", Toast.LENGTH_SHORT).show();
                    } else if (rewards.isAdded()) {
                        Intent intent = new Intent(rewards.getContext(), ReferralActivity.class);
                        intent.putExtra("phonenumber", user.getString("mobile_number"));
                        // total_points is a string that is parsed as an int and integer-divided by
                        // 100, so "1250" sends "12". A non-numeric value throws
                        // NumberFormatException, which the JSONException handler does not catch.
                        intent.putExtra("amount", String.valueOf(Integer.parseInt(user.getString("total_points")) / 100));
                        intent.putExtra("max_amount", user.getString("max_amount"));
                        rewards.startActivity(intent);
                    }
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                break;
            }
            case 1: {
                AppsFragment appsFragment = ((AppsFragment)target);
                appsFragment.apps.clear();
                Log.e("Dynamic_RESPONSE",""+response.toString());
                try {

                    // The first element is turned back into text and parsed again; its "apps"
                    // array holds the entries.
                    obJect = new JSONObject(("" + response.getJSONObject(0)).trim());
                    jSONArray = obJect.getJSONArray("apps");
                    // The whole loop shares one try, so the first bad entry ends parsing and only
                    // the entries before it are kept.
                    for (int i = 0; i < jSONArray.length(); ++i) {
                        JSONObject entry = jSONArray.getJSONObject(i);
                        JSONObject jSONObject = entry.getJSONObject("app");
                        AppItem item = new AppItem();
                        item.name = jSONObject.getString("app_name");
                        item.iconUrl = jSONObject.getString("app_icon").trim();
                        item.packageName = jSONObject.getString("package_id");
                        item.taskPoints = jSONObject.getString("points");
                        // Progress comes from the outer entry; the other fields come from its
                        // nested "app" object.
                        item.taskPercentage = entry.getString("percent_completed");
                        ((AppsFragment)target).apps.add(item);
                    }
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
                // Runs after the try, so the layouts update even when parsing stopped early.
                appsFragment.loadingLayout.setVisibility(View.GONE);
                if (!appsFragment.apps.isEmpty()) {
                    appsFragment.dataLayout.setVisibility(View.VISIBLE);
                    appsFragment.emptyLayout.setVisibility(View.GONE);
                } else {
                    appsFragment.dataLayout.setVisibility(View.GONE);
                    appsFragment.emptyLayout.setVisibility(View.VISIBLE);
                }

                appsFragment.adapter.notifyDataSetChanged();

            }
        }

    }

    @Override
    public final Object apply(Object input) {
        // A target that is not a ReviewCallback, such as a fragment, throws ClassCastException
        // here.
        final ResponseBody body = (ResponseBody) input;
        return Optional.ofNullable(((ReviewCallback) this.target).apply(body));
    }
}
