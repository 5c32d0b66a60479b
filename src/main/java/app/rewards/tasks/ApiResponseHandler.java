/*
 * Acts as one callback object whose behaviour comes from an int mode and an untyped target. As a
 * Retrofit CallAdapter it enqueues each call and returns a wrapper at once. As an error listener
 * it logs failed response bodies. As a swipe-refresh listener it reloads one of three fragments
 * and schedules a delayed HandlerAction. As a response listener it reads an invite permission
 * array, then either shares a message or shows it as a toast. Each role casts target to a
 * different type, so an instance only works for the role its target was built for.
 */
package app.rewards.tasks;

import android.view.View;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.AppsFragment;
import app.util.HandlerAction;
import invite.InviteFragment;
import app.wallet.TransactionsFragment;
import app.wallet.WalletFragment;

import java.lang.reflect.Type;

import network.RequestError;

import utils.CharsetUtils;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ApiResponseHandler implements network.ResponseListener, network.ErrorListener, SwipeRefreshLayout.OnRefreshListener, CallAdapter {
    /**
     * Its required type depends on the entry point: a Type for responseType, a
     * TransactionsFragment, WalletFragment or AppsFragment for onRefresh, and a
     * ScreenClickListener holding an InviteFragment for onResponse; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Picks the branch in onErrorResponse and onRefresh; adapt, responseType and onResponse ignore
     * it.
     */
    public final int mode;

    public ApiResponseHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object adapt(Call call) {
        // The call is enqueued, so this returns the va.i_2 wrapper before any response arrives;
        // the va.h_2 callback gets code 1, this handler and that same wrapper.
        va.i_2 future = new va.i_2(call);
        call.enqueue(new va.h_2(1, this, future));
        return future;
    }

    @Override
    public final Type responseType() {
        // Throws ClassCastException unless target was built as a java.lang.reflect.Type.
        return (Type) this.target;
    }

    // Logs the body of a failed response; mode picks the log tag
    @Override
    public final void onErrorResponse(RequestError error) {
        // Modes 0 and 7 log under this tag and modes 2 and 3 under userpost; the default branch
        // overwrites it.
        String str = "error_userpost";
        switch (mode) {
            case 0:
                // The body bytes are decoded with the charset named in error.response.headers; a null
                // body logs nothing, and a decoding exception is dropped silently.
                if (error.response != null && error.response.data != null) {
                    try {
                        Log.e(str, new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)) + "");
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;

            case 2:
                if (error.response != null && error.response.data != null) {
                    try {
                        Log.e("userpost", new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)) + "");
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;

            // Same as mode 2, except that a decoding exception's stack trace is printed instead of
            // being dropped.
            case 3:
                if (error.response != null && error.response.data != null) {
                    try {
                        Log.e("userpost", new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)) + "");
                        return;
                    } catch (Exception e) {

                        e.printStackTrace();
                        return;
                    }
                }
                return;

            case 7:

                if (error.response != null && error.response.data != null) {
                    try {
                        Log.e(str, new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)) + "");

                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            // Every mode not listed, including 1, 4, 5 and 6, logs the error message twice before
            // the body: first with " failed" appended at debug level, then alone at error level. A
            // message of timeout logs "timeout failed", and a null message is appended as "null".
            default:
                StringBuilder sb = new StringBuilder();
                sb.append(error.getMessage());
                sb.append(" failed");

                str = "APP_LIST";
                Log.d(str, sb.toString());


                StringBuilder sb1 = new StringBuilder();
                sb1.append(error.getMessage());



                str =  "Dynamic RESPONSEerror";
                Log.e(str, ( sb1.toString()));

                if (error.response != null && error.response.data != null) {
                    try {
                        Log.e("error_userpost", new String(error.response.data, CharsetUtils.parseCharset(error.response.headers)) + "");
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
        }

    }

    // Shows the refresh indicator, reloads the fragment and schedules the follow-up runnable
    @Override
    public final void onRefresh() {


        Object obj  = this.target;



        // Modes 4 and 5 select the transaction and wallet screens; any other mode casts target to
        // AppsFragment.
        switch (this.mode) {

            case 4:
                TransactionsFragment transactionsFragment = (TransactionsFragment) obj;
                // The spinner is turned on first, then the fragment's own reload runs.
                transactionsFragment.swipeRefresh.setRefreshing(true);
                transactionsFragment.refreshTransactions();

                // After 1500 ms, a HandlerAction built from this handler with code 25 runs on the
                // looper of the thread that called onRefresh, so that thread must have a looper;
                // modes 5 and the default do the same with codes 26 and 27.
                new Handler().postDelayed(new HandlerAction(this, 25), 1500);

                return;
            case 5:

                WalletFragment walletFragment = (WalletFragment) obj;
                walletFragment.swipeRefresh.setRefreshing(true);
                walletFragment.refreshWalletState();

                new Handler().postDelayed(new HandlerAction(this, 26), 1500);

                return;
            default:
                AppsFragment appsFragment = (AppsFragment) obj;
                appsFragment.swipeRefresh.setRefreshing(true);

                appsFragment.refreshApps();

                new Handler().postDelayed(new HandlerAction(this, 27), 1500);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be a JSONArray; anything else throws ClassCastException here.
        JSONArray jSONArray = (JSONArray) obj;

        Object obj2 = this.target;

        StringBuilder sb = new StringBuilder();
        // Appending the array writes its JSON text, so a reply of [{"allow":true}] logs as that
        // text followed by " success".
        sb.append(jSONArray);
        sb.append(" success");
        Log.d("GETTING_RESPONSE", sb.toString());


        try {
            // target must be a ScreenClickListener on an InviteFragment; nothing is shown once the
            // fragment is no longer added.
            if (((InviteFragment) ((ScreenClickListener) obj2).target).isAdded()) {
                // Only the first element is read; an empty array or a missing allow or message key
                // throws JSONException, which is caught below and leaves the button and loading
                // view as they were.
                boolean booleanValue = jSONArray.getJSONObject(0).getBoolean("allow");
                String fromHtml = jSONArray.getJSONObject(0).getString("message");



                // Both branches show the invite button and hide the loading view; allow true opens
                // a share chooser with the message as body text, and false shows the message as a
                // short toast.
                if (booleanValue) {
                    ((InviteFragment)((ScreenClickListener) obj2).target).inviteButton.setVisibility(View.VISIBLE);
                    ((InviteFragment)((ScreenClickListener) obj2).target).loadingView.setVisibility(View.GONE);
                    Log.e("INVITE", "success");
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
                    intent.putExtra("android.intent.extra.TEXT", fromHtml);
                    ((InviteFragment) ((ScreenClickListener) obj2).target).startActivity(Intent.createChooser(intent, "Share via"));

                } else {
                    ((InviteFragment)((ScreenClickListener) obj2).target).inviteButton.setVisibility(View.VISIBLE);
                    ((InviteFragment)((ScreenClickListener) obj2).target).loadingView.setVisibility(View.GONE);
                    Toast.makeText(((InviteFragment) ((ScreenClickListener) obj2).target).getContext(), fromHtml, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
