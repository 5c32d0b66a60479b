/*
 * One class implements many callback interfaces, and each instance plays one of these roles,
 * chosen by its integer type and the object held in payload. Each interface method casts payload
 * to the class that role expects, so an instance must only be used through the interface its
 * constructor prepared it for; a mismatched payload fails with ClassCastException at the cast.
 * Some methods also branch on type, such as network error handling, loader building, response
 * handling and toString. Constructors set type and payload together, and several pick the type
 * themselves.
 */
package app.tasks;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.callback.TaskCallback;
import utils.CharsetUtils;
import app.compat.InputContentFallback;
import app.concurrent.TaskFuture;
import app.content.InputContentPlatform;
import app.core.TaskDispatcher;
import app.factory.PairFactory;
import app.futures.BaseFuture;
import app.futures.FailureValue;
import app.holder.PairSource;
import app.insets.InsetsPadding;
import app.loader.DispatcherDecoder;
import app.model.SecondaryPart;
import network.ErrorListener;
import network.ErrorData;
import network.RequestError;
import network.ResponseListener;
import app.network.TimeoutPolicy;
import app.pool.PartPair;
import app.pool.PrimaryPart;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import app.rewards.tasks.PhoneVerificationCallbacks;
import app.tasks2.ApiCallback;
import app.view.ContentInfoWrapper;
import viewcompat.InsetsCompat;
import viewcompat.InsetsListener;
import app.wallet.TransactionsFragment;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.messaging.t;

import earn.reward.swing.update.Ui.ReviewVerification;
import earn.reward.swing.update.Ui.ToDoSplitTaskActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WrapperCallback
        implements ContentInfoWrapper, PairFactory, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, TaskCallback, InsetsListener, Continuation, SuccessContinuation, ErrorListener, TimeoutPolicy, OnRefreshListener, OnFailureListener, ResponseListener {

    /**
     * Selects the branch in methods that switch on it; for example, constructors set 2 for a
     * messaging object, 3 for a content info, 4 for input content and 5 for a view overlay.
     */
    public int type;
    /**
     * The wrapped object; its required class depends on which interface method is invoked.
     */
    public Object payload;

    /**
     * Valid only when payload is a ContentInfo, as the type 3 constructor stores.
     */
    @Override
    public ClipData getClip2() {
        return ((ContentInfo)payload).getClip();
    }

    public void onErrorIgnored(RequestError volleyError) {
    }

    /**
     * Types 21 and default decode the response body with the charset taken from its headers, log
     * it and print any decoding exception; type 22 logs only the message, type 23 shows a toast,
     * and type 26 logs the message and then the decoded body. A missing response or body logs no
     * body text.
     */
    @Override
    public void onErrorResponse(RequestError volleyError) {

        switch (this.type) {


            case 21:
                {
                    ErrorData error = volleyError.response;
                    String err_response = null;

                    if (error != null) {
                        byte[] bytes = error.data;
                        if (bytes != null) {
                            try {
                                err_response = new String(bytes, CharsetUtils.parseCharset(error.headers)) + "";
                                Log.e("error_userpost", err_response);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                break;
            case 22:
                Log.d("INSTALL id", volleyError.getMessage() + " In App Review");
                break;
            case 23:
                // The toast shows "S" followed by the error's string form, and needs a
                // ReviewVerification payload for its context.
                Toast.makeText(((ReviewVerification) payload).getApplicationContext(), "S" + volleyError, Toast.LENGTH_LONG).show();

                break;
            case 26:
                String err_response2 = "";
                Log.d("GETTING_RESPONSE", volleyError.getMessage() + " failed");
                ErrorData response = volleyError.response;
                if (response != null) {
                    byte[] data = response.data;
                    if (data != null) {
                        try {
                            err_response2 = new String(data, CharsetUtils.parseCharset(response.headers)) + "";
                            Log.e("error_userpost", err_response2);
                            // After a successful log the switch is left here; on a decoding
                            // exception nothing is printed and control reaches the break below.
                            break;
                        } catch (Exception e2) {

                        }
                    }
                    break;
                }
                break;
            default:
                {
                    ErrorData error = volleyError.response;
                    String err_response = null;

                    if (error != null) {
                        byte[] bytes = error.data;
                        if (bytes != null) {
                            try {
                                err_response = new String(bytes, CharsetUtils.parseCharset(error.headers)) + "";
                                Log.e("error_userpost", err_response);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
                break;
        }


    }

    /**
     * Payload must be a ContentResolver; a new fetcher is created for every uri.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver)payload, uri, 1);
    }

    /**
     * Returns the same fixed value as getReadTimeout, whatever the type.
     */
    @Override
    public int getConnectTimeout() {
        return 30000;
    }

    /**
     * Builds a new pair on every call from the payload's primary and secondary parts, so payload
     * must be a PairSource whose parts are a PrimaryPart and a SecondaryPart.
     */
    @Override
    public Object createPair() {
        PairSource callback = (PairSource)payload;
        return new PartPair((PrimaryPart) callback.primary, (SecondaryPart) callback.secondary);
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo)payload).getFlags();
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo)payload;
    }

    @Override
    public int getReadTimeout() {
        return 30000;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Only type 9 gets a dispatcher-backed loader; every other type wraps this object.
        switch (this.type) {
            case 9:
                // Payload must be a TaskDispatcher; new WrapperCallback(9) stores exactly that,
                // since the int constructor creates one for every type other than 11, 12 and 15.
                return new DispatcherDecoder((TaskDispatcher)payload, 1);
        }
        // UriLoader takes this object as its LocalUriFetcherFactory, whose build(Uri) then casts
        // payload to ContentResolver.
        return new UriLoader(this);
    }

    @Override
    public int getSource2() {
        return ((ContentInfo)payload).getSource();
    }

    /**
     * Completes the wrapped TaskFuture with a FailureValue, but only if no value was set yet:
     * compareAndSetValue swaps from null atomically, so after an earlier result or failure the
     * future stays unchanged and complete is not called again.
     */
    public void setFailure(Exception exc) {
        TaskFuture future = (TaskFuture)this.payload;
        int state = TaskFuture.state;
        // getClass throws NullPointerException when payload is null, before any failure value is
        // created.
        future.getClass();
        FailureValue failure = new FailureValue(exc);
        if (BaseFuture.atomicHelper.compareAndSetValue(future, null, failure)) {
            BaseFuture.complete(future);
        }
    }

    /**
     * Only the left, top and right insets are copied into the InsetsPadding payload before it
     * reapplies them, and the insets are returned unchanged, so they are not consumed here.
     */
    @Override
    public InsetsCompat onWindowInsets(View view, InsetsCompat insets) {
        ((InsetsPadding)payload).leftInset = insets.leftInset();
        ((InsetsPadding)payload).topInset = insets.topInset();
        ((InsetsPadding)payload).rightInset = insets.rightInset();
        ((InsetsPadding)payload).applyInsets();
        return insets;
    }

    /**
     * Resets the form to phone entry: submit is enabled again, the phone views are shown, the code
     * views are hidden, and all six digits are cleared.
     */
    @Override
    public void onFailure(Exception exc) {
        // Both messages are logged, while the toast below shows the same fixed text for every
        // exception.
        Log.d("number_response", exc.getMessage() + " - " + exc.getLocalizedMessage());
        exc.getMessage();
        ((PhoneVerificationCallbacks)payload).activity.paytmNumber.setEnabled(true);
        ((PhoneVerificationCallbacks)payload).activity.processingIcon.setVisibility(View.GONE);
        ((PhoneVerificationCallbacks)payload).activity.confirmButton.setVisibility(View.VISIBLE);
        ((PhoneVerificationCallbacks)payload).activity.confirmShadow.setVisibility(View.VISIBLE);
        ((PhoneVerificationCallbacks)payload).activity.noticeLayout.setVisibility(View.VISIBLE);
        ((PhoneVerificationCallbacks)payload).activity.otpLayout.setVisibility(View.GONE);
        ((PhoneVerificationCallbacks)payload).activity.verifyButton.setVisibility(View.GONE);
        ((PhoneVerificationCallbacks)payload).activity.otpInput1.setText(null);
        ((PhoneVerificationCallbacks)payload).activity.otpInput2.setText(null);
        ((PhoneVerificationCallbacks)payload).activity.otpInput3.setText(null);
        ((PhoneVerificationCallbacks)payload).activity.otpInput4.setText(null);
        ((PhoneVerificationCallbacks)payload).activity.otpInput5.setText(null);
        ((PhoneVerificationCallbacks)payload).activity.otpInput6.setText(null);
        Toast.makeText(((PhoneVerificationCallbacks)payload).activity, "This number is already in use. So, Try another number", Toast.LENGTH_LONG).show();
    }

    /**
     * Type 28 treats obj as a JSONObject and only logs; every other type treats it as a JSONArray
     * and stores the first element's redeem_page on the TransactionsFragment held by the
     * ApiCallback payload.
     */
    @Override
    public void onResponse(Object obj) {
        switch (this.type) {
            case 28:
                JSONObject result = (JSONObject) obj;
                Log.d("INSTALL id", "register completed");
                return;
            default:
                JSONArray array = (JSONArray) obj;
                Log.e("reward_responseWallet", array + "respo");
                try {
                    // Takes redeem_page from the first array element; an empty array or a missing
                    // key raises JSONException, which is printed, and redeemPage keeps its old value.
                    JSONObject entry = array.getJSONObject(0);
                    ((TransactionsFragment)((ApiCallback)payload).target).redeemPage = entry.getString("redeem_page");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * On success the string result is passed to the payload's n0, and whatever that returns
     * becomes this continuation's result; on failure the error is logged and a failed Task
     * carrying the same exception is returned.
     */
    @Override
    public Object then(Task task) {
        Object result;
        com.bumptech.glide.d_2 firebaseAuth = (com.bumptech.glide.d_2)this.payload;
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            result = firebaseAuth.n0(token);
        } else {
            // checkNotNull throws if a failed task reports no exception.
            Exception exc = (Exception) Preconditions.checkNotNull(task.getException());
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ".concat(String.valueOf(exc.getMessage())));
            result = Tasks.forException(exc);
        }
        return result;
    }

    @Override
    public void onRefresh() {
        ((ToDoSplitTaskActivity)payload).refreshLayout.setRefreshing(true);
        ((ToDoSplitTaskActivity)payload).loadAppDetail();
        // The no-argument Handler binds to the calling thread's Looper, so onRefresh must run on a
        // thread that has one.
        new Handler().postDelayed(new app.util.HandlerAction(this, 24), 1500);
    }


    /**
     * Ignores the completed Void value and returns an already successful Task holding TRUE, so the
     * chain continues with a boolean.
     */
    @Override
    public Task then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        // Type 3 prints the wrapped ContentInfo inside ContentInfoCompat{...}; every other type
        // uses Object's default form.
        switch (this.type) {
            case 3:
                return "ContentInfoCompat{" + ((ContentInfo)this.payload) + "}";
            default:
                return super.toString();

        }
    }

    /**
     * A messaging object is always stored under type 2.
     */
    public WrapperCallback(t message) {
        this.type = 2;
        this.payload = message;
    }

    /**
     * The caller must pair i with a payload of the class its methods cast to; for example, 23
     * needs a ReviewVerification and 9 a TaskDispatcher.
     */
    public WrapperCallback(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    public WrapperCallback(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.type = 4;
        // API level 25 and later get the platform-backed input content, while older levels get the
        // fallback; both receive the same three arguments.
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new InputContentPlatform(contentUri, clipDescription, linkUri);
        } else {
            this.payload = new InputContentFallback(contentUri, clipDescription, linkUri, 6, 0);
        }
    }

    public WrapperCallback(ContentInfo contentInfo) {
        this.type = 3;
        // getClass rejects a null contentInfo with NullPointerException before it is stored.
        contentInfo.getClass();
        this.payload = (ContentInfo)contentInfo;
    }

    public WrapperCallback(int i) {
        this.type = i;
        // Type 11 gets an empty list, 12 an explicit null, 15 keeps the default null, and every
        // other type gets a TaskDispatcher created with this and 10.
        switch (i) {
            case 11:
                this.payload = new ArrayList();
                break;
            case 12:
                this.payload = null;
                break;
            case 15:
                break;
            default:
                this.payload = new TaskDispatcher(this, 10);
                break;
        }
    }

    /**
     * Delegates to the generic constructor with type 13 and the toggle group as payload.
     */
    public WrapperCallback(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 13);
    }

    public WrapperCallback(ViewGroup viewGroup) {
        this.type = 5;
        // The view group's overlay is stored, not the group itself.
        this.payload = viewGroup.getOverlay();
    }

}
