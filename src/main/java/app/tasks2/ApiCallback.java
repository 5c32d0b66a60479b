/*
 * Routes network responses, swipe-to-refresh gestures and a regex cache through one class, where
 * the int mode picks both the job and the type that the Object target is cast to. For JSON array
 * responses, onResponse passes every mode to handleResponse. handleResponse fills a rewards total
 * (mode 1), a withdrawal history (mode 2) or an app task list (mode 5), and any other mode fills a
 * wallet redeem panel. onRefresh reloads home tasks (mode 4) or a task list (any other mode), then
 * schedules a HandlerAction 1500 ms later. The int-only constructor sets mode 6 with a
 * BoundedCache target, which is the target getPattern casts to, and onErrorResponse only logs a
 * failed request's body.
 */
package app.tasks2;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import earn.reward.swing.R;

import java.time.OffsetDateTime;
import java.util.Date;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.request.SignedJsonArrayRequest;
import app.tasks.WrapperCallback;
import app.wallet.ResponseErrorListener;
import app.wallet.RewardsAndTransactionsFragment;
import app.wallet.TransactionsFragment;
import app.wallet.WalletFragment;
import cache.BoundedCache;
import app.home.HomeTasksFragment;
import app.model.AppItem;
import app.util.HandlerAction;
import home.TaskListFragment;
import network.ErrorListener;
import network.ErrorData;
import network.RequestError;
import network.ResponseListener;
import models.TransactionItem;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import utils.CharsetUtils;

public final class ApiCallback implements ErrorListener, ResponseListener, OnRefreshListener {
    /**
     * Cast according to mode: a fragment for the response and refresh modes, a BoundedCache for
     * the cache mode. Because it is typed Object, a wrong pairing only shows up as a
     * ClassCastException at the cast.
     */
    public final Object target;
    /**
     * Fixed at construction. It selects the branch in handleResponse and onRefresh, while
     * onResponse sends every value on to handleResponse.
     */
    public final int mode;

    public ApiCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Any mode other than 1, 2 and 5 falls to the wallet branch, so such a mode requires a
     * WalletFragment target.
     */
    public final void handleResponse(JSONArray jSONArray) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 1:
                Log.d("GETTING_RESPONSE", jSONArray + " success");
                try {
                    // Reads [0].user.total_points. A missing key throws JSONException, which the
                    // catch below prints, and the label is then left unchanged.
                    String string = jSONArray.getJSONObject(0).getJSONObject("user").getString("total_points");
                    if (string != null) {
                        ((RewardsAndTransactionsFragment) obj).totalRupees.setText((Integer.parseInt(string) / 100) + " INR");
                        return;
                    }
                    ((RewardsAndTransactionsFragment) obj).totalRupees.setText("0 INR");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                TransactionsFragment transactionsFragment = (TransactionsFragment) obj;
                // Reset before the loop so a repeated response does not add onto the previous sum.
                transactionsFragment.withdrawnTotal = 0;
                Log.d("TRANSACTION_RESPONSE", jSONArray + " success");
                // The follow-up redeem-page request goes out only while the fragment is attached,
                // because getString and requireContext need a host. The history below is rebuilt
                // either way.
                if (transactionsFragment.getActivity() != null && transactionsFragment.isAdded()) {
                    SignedJsonArrayRequest.enqueueRequest(transactionsFragment.getString(R.string.Base_url) + "api/redeem-page/", transactionsFragment.requireContext(), new WrapperCallback(this, 29), new ResponseErrorListener(this, 0));
                }
                // arrayList is the same list object as transactions, so the emptiness test after
                // the loop sees the rows added inside it.
                ArrayList arrayList = transactionsFragment.transactions;
                arrayList.clear();
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    try {
                        String string2 = jSONArray.getJSONObject(i2).getString("mobile_number");
                        String string3 = jSONArray.getJSONObject(i2).getString("paytm_amount");
                        String string4 = jSONArray.getJSONObject(i2).getString("order_id");
                        // created_at must be an ISO-8601 date-time with an offset. It is turned
                        // into an Instant and printed in the device's default zone and locale with
                        // the pattern dd MMM yy, HH:mm.
                        String format = new SimpleDateFormat("dd MMM yy, HH:mm").format(Date.from(OffsetDateTime.parse(jSONArray.getJSONObject(i2).getString("created_at")).toInstant()));
                        Log.d("HISTORY time", format + " time");
                        String str = "";
                        String str2 = "";
                        Integer.parseInt(jSONArray.getJSONObject(i2).getString("status"));
                        // Status 1 is accepted and adds its paytm_amount to the total, 3 is
                        // processing and 2 is failed. Any other code leaves both labels empty, but
                        // the row is still added. For example, statuses 1, 1, 2 with amounts 50,
                        // 20, 30 give withdrawnTotal 70.
                        if (Integer.parseInt(jSONArray.getJSONObject(i2).getString("status")) == 1) {
                            ((TransactionsFragment) obj).withdrawnTotal += Integer.parseInt(string3);
                            str2 = "ACCEPTED";
                            str = "Withdraw Completed";
                        } else if (Integer.parseInt(jSONArray.getJSONObject(i2).getString("status")) == 3) {
                            str2 = "PROCESSING";
                            str = "Withdraw Processing";
                        } else if (Integer.parseInt(jSONArray.getJSONObject(i2).getString("status")) == 2) {
                            str2 = "FAILED";
                            str = "Withdraw Failed";
                        }
                        ((TransactionsFragment) obj).transactions.add(new TransactionItem(str, format, string3, str2, string4, string2));
                        ((TransactionsFragment) obj).adapter.notifyDataSetChanged();
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                transactionsFragment.totalWithdrawn.setText(transactionsFragment.withdrawnTotal + " INR.");
                transactionsFragment.loadingLayout.setVisibility(View.GONE);
                if (!arrayList.isEmpty()) {
                    transactionsFragment.dataLayout.setVisibility(View.VISIBLE);
                    transactionsFragment.noTransactionLayout.setVisibility(View.GONE);
                    return;
                }
                transactionsFragment.dataLayout.setVisibility(View.GONE);
                transactionsFragment.noTransactionLayout.setVisibility(View.VISIBLE);
                return;
            case 5:
                // The apps to do: [0].apps[] of {app{...}}, the shape ResponseHandler kind 1 reads.
                TaskListFragment taskListFragment = (TaskListFragment) obj;
                // Cleared first so the list shows only this response. A JSONException partway
                // through keeps the items added before it.
                taskListFragment.apps.clear();
                try {
                    JSONArray apps = jSONArray.getJSONObject(0).getJSONArray("apps");
                    for (int i3 = 0; i3 < apps.length(); i3++) {
                        JSONObject app = apps.getJSONObject(i3).getJSONObject("app");
                        AppItem item = new AppItem();
                        item.name = app.getString("app_name");
                        item.iconUrl = app.getString("app_icon").trim();
                        item.packageName = app.getString("package_id");
                        item.taskPoints = app.getString("points");
                        // This response carries no progress, so every item starts at "0".
                        item.taskPercentage = "0";
                        taskListFragment.apps.add(item);
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                taskListFragment.loadingLayout.setVisibility(View.GONE);
                taskListFragment.dataLayout.setVisibility(taskListFragment.apps.isEmpty() ? View.GONE : View.VISIBLE);
                taskListFragment.emptyLayout.setVisibility(taskListFragment.apps.isEmpty() ? View.VISIBLE : View.GONE);
                taskListFragment.adapter.notifyDataSetChanged();
                return;
            default:
                Log.e("reward_responseWallet", jSONArray + "respo");
                try {
                    // Only the first element is read: redeem_steps becomes the instructions text
                    // and redeem_page is kept in actionUrl.
                    JSONObject jSONObject = jSONArray.getJSONObject(0);
                    ((WalletFragment) obj).message = jSONObject.getString("redeem_steps");
                    ((WalletFragment) obj).actionUrl = jSONObject.getString("redeem_page");
                    ((WalletFragment) obj).instructionsText.setText(((WalletFragment) obj).message);
                    ((WalletFragment) obj).instructionsText.setVisibility(View.VISIBLE);
                    ((WalletFragment) obj).buttonText.setText("Get into redeem site");
                    ((WalletFragment) obj).buttonShadowLayout.setVisibility(View.VISIBLE);
                    ((WalletFragment) obj).verifyWalletLayout.setVisibility(View.VISIBLE);
                    ((WalletFragment) obj).loadingLayout.setVisibility(View.GONE);
                    ((WalletFragment) obj).verifiedLayout.setVisibility(View.VISIBLE);
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onRefresh() {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 4:
                HomeTasksFragment homeTasksFragment = (HomeTasksFragment) obj;
                homeTasksFragment.swipeRefreshLayout.setRefreshing(true);
                HomeTasksFragment.loadTasks(homeTasksFragment);
                new Handler().postDelayed(new HandlerAction(this, 28), 1500L);
                return;
            default:
                TaskListFragment taskListFragment = (TaskListFragment) obj;
                taskListFragment.swipeRefreshLayout.setRefreshing(true);
                taskListFragment.reload();
                new Handler().postDelayed(new HandlerAction(this, 29), 1500L);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (mode) {
            case 1:
                handleResponse((JSONArray) obj);
                return;
            case 2:
                handleResponse((JSONArray) obj);
                return;
            default:
                handleResponse((JSONArray) obj);
                return;
        }
    }

    // Returns a compiled pattern from the shared cache, compiling and storing it on a miss
    public final Pattern getPattern(String regex) {
        // The target must be a BoundedCache, as set by the int-only constructor. Only the lookup
        // holds the cache's monitor; compile and put run outside it.
        BoundedCache cache = (BoundedCache) target;
        Pattern cached;
        synchronized (cache) {
            cached = (Pattern) ((LinkedHashMap) cache.map).get(regex);
        }

        if (cached == null) {
            // An invalid regex throws PatternSyntaxException here, and nothing is stored.
            cached = Pattern.compile(regex);
            BoundedCache targetCache = ((BoundedCache) target);
            targetCache.put(regex, cached);
        }

        return cached;
    }

    @Override
    public final void onErrorResponse(RequestError failure) {
        ErrorData response = failure.response;
        if (response != null) {
            byte[] bArr = response.data;
            if (bArr != null) {
                try {
                    Log.e("error_userpost", new String(bArr, CharsetUtils.parseCharset(response.headers)) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ApiCallback(int maxSize) {
        // Mode 6 matches no case in handleResponse or onRefresh, whose default branches cast
        // target to fragment types. getPattern is the method that uses this BoundedCache target.
        this.mode = 6;
        this.target = new BoundedCache(maxSize);
    }
}
