/*
 * Implements many unrelated callback interfaces in one class, where the type fixed at construction
 * decides what target holds and so which methods can be called; a method meant for another type
 * fails with a ClassCastException when it casts target. Network roles put requests on a shared
 * RequestQueue, built lazily and held by a process-wide singleton and a static Context, and turn
 * JSON replies and error bodies into screen changes on the activity reached through target. Stream
 * roles read unsigned bytes from an InputStream target, and the pool role keeps up to ten reusable
 * buffer holders. Other roles pick an API-level-specific helper or a main-thread Handler, or pass
 * menu, analytics and failure events to the object they wrap.
 */
package app.request;

import listeners.ToolbarMenuItemListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l3_2;
import androidx.appcompat.widget.r_2;

import tokens.TokenData;

import loaders.ResourceCallback;
import loaders.ResourceIds;
import loaders.ResourceReader;

import receivers.StyleExtractor;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.ContextCallback;

import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;
import earn.reward.swing.update.Ui.TransferToPayTm;

import decoders.EndOfStreamException;

import menu.MenuBuilder;
import menu.MenuCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import insets.CompatImplV1;
import insets.CompatImplV2;
import insets.CompatImplV3;
import insets.ParamsHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorData;
import network.Request;
import network.RequestError;
import network.RequestQueue;
import network.ErrorListener;
import network.RetryPolicy;
import network.ResponseListener;

import recaptcha.RecaptchaResult;
import recaptcha.RecaptchaState;

import app.rewards.tasks.ConfigRetryDialogClickListener;
import app.rewards.tasks.ReferralClickListener;
import app.rewards.tasks.SignInDialogClickListener;
import app.rewards.tasks.VerifyNumberClickListener;

import activities.AnalyticsEventLogger;
import analytics.AnalyticsLogger;
import appbar.ToolbarMenuClicker;
import app.reflect.ReviewHelper;
import buffers.BufferHolder;
import buffers.BufferPool;
import starter.ServiceStarter;
import app.http.NullFactory;
import fragments.FragmentHost;
import fragments.FragmentInfo;
import handlers.MainHandlerProvider;
import images.ImageData;
import images.ImageWrapper;
import media.ImageHeaderReader;
import models.AppInfo;
import provider.FontRequest;
import providers.ContextProvider;
import app.net.JsonPostRequest;
import state.StateEntry;
import utils.CharsetUtils;
import views.ViewCallback;

// Shared callback object; the value of type selects which role an instance plays.
public final class ResponseHandler implements MenuCallback, ContextCallback, ResourceCallback, ModelLoaderFactory, ByteArrayLoader.Converter, FragmentHost, AnalyticsEventLogger, StyleExtractor, ViewCallback, OnFailureListener, ImageHeaderReader, ErrorListener, ResponseListener {
    /**
     * Singleton made and returned by getInstance; it is only assigned inside that synchronized
     * method.
     */
    public static ResponseHandler instance;
    /**
     * Shared by every instance: each construction through the Context constructor with a type
     * other than 20 overwrites it, and getRequestManager uses its application context.
     */
    public static Context context;
    /**
     * Role selector that never changes after construction; build(factory), toString, onResponse,
     * parseTaskResponse and onErrorResponse switch on it.
     */
    public final int type;
    /**
     * The role's working object, whose runtime class depends on type; getRequestManager may fill
     * it in after construction, so it is not final.
     */
    public Object target;

    /**
     * The argument is ignored; this always makes a type-8 handler whose target is a new BufferPool
     * given this instance.
     */
    public ResponseHandler(Object obj) {
        this.type = 8;
        this.target = new BufferPool(this);
    }

    /**
     * General role constructor: the caller must pass a target of the class that the methods used
     * for type i will cast it to.
     */
    public ResponseHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * For type 20, target becomes the preferences file and the no-backup check runs; for any other
     * type, the static context is stored first, because getRequestManager reads it, and target is
     * still null here, so a new queue is built at once.
     */
    public ResponseHandler(Context context, int i) {
        this.type = i;
        if (i != 20) {
            ResponseHandler.context = context;
            this.target = getRequestManager();
        } else {
            this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
            // Must come after target is assigned, since the check reads and may clear those
            // preferences.
            createNoBackupMarker(context);
        }
    }

    /**
     * Number-only constructor: 5 gives a main-looper Handler, 6 an empty deque for the buffer
     * pool, 10 a nested type-8 handler, 19 leaves target null, and any other number picks a
     * CompatImpl by API level.
     */
    public ResponseHandler(int i) {
        this.type = i;
        Handler handler = null;
        switch (i) {
            case 5:
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 a helper builds the handler; older levels reach Handler's
                // three-argument constructor by reflection, passing no callback and true for its
                // boolean flag.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = MainHandlerProvider.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE}).newInstance(new Object[]{mainLooper, null, Boolean.TRUE});
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be found or called, a plain Handler on the
                        // main looper is used instead, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // A failure thrown inside the constructor itself is unwrapped:
                        // RuntimeException and Error are rethrown unchanged, and any checked cause
                        // is wrapped in a RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            case 6:
                this.target = new ArrayDeque();
                return;
            case 10:
                this.target = new ResponseHandler((Object) null);
                return;
            case 19:
                return;
            default:
                // API 30 and up gets V3, 29 gets V2, anything lower gets V1; for example, SDK 29
                // yields CompatImplV2.
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 30) {
                    this.target = new CompatImplV3();
                    return;
                } else if (i2 >= 29) {
                    this.target = new CompatImplV2();
                    return;
                } else {
                    this.target = new CompatImplV1();
                    return;
                }
        }
    }

    /**
     * Same API thresholds as the default number case, but each implementation is seeded with the
     * given ParamsHolder and the type is 3.
     */
    public ResponseHandler(ParamsHolder paramsHolder) {
        this.type = 3;
        int i = Build.VERSION.SDK_INT;
        if (i >= 30) {
            this.target = new CompatImplV3(paramsHolder);
        } else if (i >= 29) {
            this.target = new CompatImplV2(paramsHolder);
        } else {
            this.target = new CompatImplV1(paramsHolder);
        }
    }

    /**
     * Type 17: onFailure completes this source, so whoever waits on its task is released.
     */
    public ResponseHandler(TaskCompletionSource taskCompletionSource) {
        this.type = 17;
        this.target = taskCompletionSource;
    }

    /**
     * Ties the request to the shared queue, replaces any retry policy with a new RetryPolicy(0),
     * registers it in the queue's current set under that set's lock, stamps a sequence number,
     * then sends it to the cache or network queue.
     */
    public final void addToQueue(Request request) {
        RequestQueue requestQueue = getRequestManager();
        request.requestQueue = requestQueue;
        request.retryPolicy = new RetryPolicy(0);
        synchronized ((Set) requestQueue.currentRequests) {
            ((Set) requestQueue.currentRequests).add(request);
        }
        // Each added request takes the next value from the shared atomic counter, so a later
        // addition always gets a larger number than an earlier one.
        request.sequence = ((AtomicInteger) requestQueue.sequenceGenerator).incrementAndGet();
        request.addMarker("add-to-queue");
        requestQueue.onRequestQueued();
        // Requests with shouldCache false skip the cache queue and go straight to the network
        // queue.
        if (!request.shouldCache) {
            ((PriorityBlockingQueue) requestQueue.networkQueue).add(request);
        } else {
            ((PriorityBlockingQueue) requestQueue.cacheQueue).add(request);
        }
    }

    /**
     * target must be a non-null String; if it is null, the message becomes "Missing required
     * properties: content", and a non-String target fails the cast.
     */
    public final TokenData build() {
        String missing = this.target == null ? " content" : "";
        if (missing.isEmpty()) {
            return new TokenData((String) this.target);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Locks on this so the clear cannot interleave with the emptiness check in
     * createNoBackupMarker; commit writes synchronously before returning.
     */
    public final void clearPreferences() {
        synchronized (this) {
            ((SharedPreferences) this.target).edit().clear().commit();
        }
    }

    /**
     * multiFactory is unused. Type 9 wraps the Resources target with the default ids; any other
     * type expects a ResponseHandler target, such as the type-8 handler nested by type 10, whose
     * convert wraps bytes in a ByteBuffer.
     */
    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (this.type) {
            case 9:
                return new ResourceReader((Resources) this.target, ResourceIds.DEFAULT);
            default:
                return new ByteArrayLoader((ResponseHandler) this.target);
        }
    }

    /**
     * Runs once per marker file: when the file is absent it is created, and only if this call
     * created it are the preferences checked; non-empty preferences with no marker are treated as
     * restored data and cleared. Later calls see the file and do nothing.
     */
    public final void createNoBackupMarker(Context context) {
        File noBackupFilesDir = ServiceStarter.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean isEmpty;
                    synchronized (this) {
                        // Read under the same lock that clearPreferences uses.
                        isEmpty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is only logged, and the
                // preferences are left alone.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    /**
     * target must be a NullFactory. The bytes of every signature of the provider's package go into
     * one list, and that list is wrapped as the single certificate set of the request, with the
     * provider's authority and package name and a fixed query.
     */
    public final FontRequest buildFontRequest(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String str = providerInfo.authority;
        String str2 = providerInfo.packageName;
        Signature[] signatures = ((NullFactory) this.target).getSignatures(packageManager, str2);
        ArrayList list = new ArrayList();
        for (Signature signature : signatures) {
            list.add(signature.toByteArray());
        }
        return new FontRequest(str, str2, "emojicompat-emoji-font", Collections.singletonList(list));
    }

    /**
     * Paired with convert: this loader's data type is ByteBuffer.
     */
    @Override
    public final Class getDataClass() {
        return ByteBuffer.class;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array rather than copying it, so later changes to bytes show
        // through the buffer.
        return ByteBuffer.wrap(bytes);
    }

    /** The request queue's holder (type 0), made once. */
    public static synchronized ResponseHandler getInstance(Context context) {
        // The class lock makes only one instance; the context passed on later calls is ignored.
        if (instance == null) {
            instance = new ResponseHandler(context, 0);
        }
        return instance;
    }

    /**
     * Lazily fills target from the static context's application context the first time, so the
     * static context must be set first; after that the same queue is returned.
     */
    public final RequestQueue getRequestManager() {
        if (this.target == null) {
            this.target = com.bumptech.glide.c_2.C(context.getApplicationContext());
        }
        return (RequestQueue) this.target;
    }

    @Override
    public final Object get() {
        // target must be a ContextProvider; the package name of its context is returned, and a
        // null name raises NullPointerException instead of being returned.
        String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final int readInt() throws IOException {
        // Java evaluates the left operand first, so the first byte becomes the high half: bytes
        // 0x12 then 0x34 give 0x1234, which is 4660. The result is only 16 bits wide.
        return (readShort() << 8) | readShort();
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsLogger) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final long skip(long j) throws IOException {
        // A negative count skips nothing and returns 0.
        if (j < 0) {
            return 0;
        }
        long j2 = j;
        while (j2 > 0) {
            // When skip makes no progress, one byte is read to tell end of stream from a stall: -1
            // ends the loop, and any other byte counts as one skipped.
            long skip = ((InputStream) this.target).skip(j2);
            if (skip > 0) {
                j2 -= skip;
            } else if (((InputStream) this.target).read() == -1) {
                break;
            } else {
                j2--;
            }
        }
        // Returns the amount actually skipped: asking for 10 when skip gives 6 and then the stream
        // ends returns 6.
        return j - j2;
    }

    @Override
    public final short readShort() throws IOException {
        // read returns one unsigned byte from 0 to 255, cast to short; end of stream throws
        // EndOfStreamException instead of returning -1.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    /**
     * Fills bArr from offset 0 with up to i bytes, looping over short reads, and bArr must hold at
     * least i bytes. It returns fewer than i only when the stream ends; for example, i=8 with
     * reads of 5 and then -1 returns 5.
     */
    public final int readFully(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i2 < i) {
            i3 = ((InputStream) this.target).read(bArr, i2, i - i2);
            if (i3 == -1) {
                break;
            }
            i2 += i3;
        }
        // Only a stream already at its end, with nothing read, throws; i=0 skips the loop and
        // returns 0 without reading.
        if (i2 != 0 || i3 != -1) {
            return i2;
        }
        throw new EndOfStreamException();
    }

    @Override
    public final void onFailure(Exception exception) {
        RecaptchaState recaptchaState = RecaptchaState.instance;
        // The failure is logged, then the task completes with an all-null result, so the caller
        // goes on without a verification token; setResult throws if the source was already
        // completed.
        Log.e("b0", String.format("Failed to get reCAPTCHA token with error [%s]- calling backend without app verification", new Object[]{exception.getMessage()}));
        ((TaskCompletionSource) this.target).setResult(new RecaptchaResult(null, null, null));
    }

    public final BufferHolder acquire() {
        BufferHolder bufferHolder;
        // target must be a Queue, as in type 6; it is polled under its own lock because several
        // threads may share the pool.
        synchronized (((Queue) this.target)) {
            bufferHolder = (BufferHolder) ((Queue) this.target).poll();
        }
        // An empty pool makes a new holder, so acquire never returns null.
        if (bufferHolder == null) {
            return new BufferHolder();
        }
        return bufferHolder;
    }

    public final void release(BufferHolder bufferHolder) {
        synchronized (((Queue) this.target)) {
            // Caps the pool at ten: with ten holders already queued, an eleventh release is simply
            // dropped.
            if (((Queue) this.target).size() < 10) {
                ((Queue) this.target).offer(bufferHolder);
            }
        }
    }

    @Override
    public final int getIndex(Object obj) {
        // obj must be a StateEntry; this and isFlagSet read its fields directly.
        return ((StateEntry) obj).index;
    }

    @Override
    public final boolean isFlagSet(Object obj) {
        return ((StateEntry) obj).flag;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 12:
                // Type 12 adds the wrapped fragment info to the default description; every other
                // type uses the default alone.
                return super.toString() + "{fragment=" + ((FragmentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Type 22 and any other type except 23 hand a JSONArray to parseTaskResponse, which
        // branches on type again; type 23 expects a JSONObject with a boolean "allow".
        switch (this.type) {
            case 22:
                parseTaskResponse((JSONArray) obj);
                return;
            case 23:
                JSONObject jSONObject = (JSONObject) obj;
                Log.d("USER_CREATED", jSONObject.toString() + "success");
                Log.d("REFCODE", "valid code response");
                try {
                    // A missing or non-boolean "allow" raises JSONException, which is logged, and
                    // the screen is left unchanged.
                    if (jSONObject.getBoolean("allow")) {
                        Log.d("REFCODE", "valid code");
                        // On success the phone number, amount, maximum amount and entered code are
                        // passed to the transfer screen, and the current activity finishes so Back
                        // does not return to it.
                        Intent intent = new Intent(((ReferralClickListener) this.target).activity, TransferToPayTm.class);
                        intent.putExtra("phonenumber", ((ReferralClickListener) this.target).activity.phoneNumber);
                        intent.putExtra("amount", ((ReferralClickListener) this.target).activity.amount);
                        intent.putExtra("max_amount", ((ReferralClickListener) this.target).activity.maxAmount);
                        intent.putExtra("referalcode", ((ReferralClickListener) this.target).activity.referralInput.getText().toString());
                        ((ReferralClickListener) this.target).activity.startActivity(intent);
                        ((ReferralClickListener) this.target).activity.finish();
                    } else {
                        // A rejected code restores the confirm and skip buttons, hides the
                        // progress icon and shows "Invalid Code" under the input.
                        Log.d("REFCODE", "invalid code");
                        ((ReferralClickListener) this.target).activity.confirmButton.setVisibility(View.VISIBLE);
                        ((ReferralClickListener) this.target).activity.confirmShadow.setVisibility(View.VISIBLE);
                        ((ReferralClickListener) this.target).activity.skipButton.setVisibility(View.VISIBLE);
                        ((ReferralClickListener) this.target).activity.skipShadow.setVisibility(View.VISIBLE);
                        ((ReferralClickListener) this.target).activity.processingIcon.setVisibility(View.GONE);
                        ((ReferralClickListener) this.target).activity.referralInputLayout.setHelperTextEnabled(true);
                        ((ReferralClickListener) this.target).activity.referralInputLayout.setHelperText("Invalid Code");
                    }
                    return;
                } catch (JSONException e) {
                    Log.d("REFCODE", "valid code rerror");
                    e.printStackTrace();
                    return;
                }
            default:
                parseTaskResponse((JSONArray) obj);
                return;
        }
    }

    /**
     * Type 22 clears the task list first, then reads the first array element: "app" holds app-wide
     * fields, "details" holds one entry per subtask, and each entry becomes an AppInfo. A JSON
     * error in one entry skips only that entry, while an error at the top level abandons the whole
     * update.
     */
    public final void parseTaskResponse(JSONArray jSONArray) {
        switch (this.type) {
            case 22:
                Log.e("Dynamic_RESPONSE", "" + jSONArray.toString());
                ((InProgressSplitTaskActivity) this.target).tasks.clear();
                try {
                    // The element is turned into text and parsed again, giving a separate copy of
                    // the first object.
                    JSONObject jSONObject = new JSONObject(("" + jSONArray.getJSONObject(0)).trim());
                    // The "app" value is read as text and parsed again into its own object.
                    JSONObject jSONObject2 = new JSONObject(jSONObject.getString("app"));
                    Log.d("App_name", jSONObject2.getString("app_name"));
                    Log.d("App_package", jSONObject2.getString("package_id"));
                    String string = jSONObject2.getString("package_id");
                    Log.d("App_total_points", jSONObject2.getString("points"));
                    JSONArray jSONArray2 = jSONObject.getJSONArray("details");
                    for (int i = 0; i < jSONArray2.length(); i++) {
                        try {
                            JSONObject jSONObject3 = jSONArray2.getJSONObject(i);
                            JSONObject jSONObject4 = jSONObject3.getJSONObject("subtask");
                            AppInfo appInfo = new AppInfo();
                            Log.d("App_task_item_name", jSONObject4.getString("task_item"));
                            Log.d("App_task_completed", jSONObject3.getString("completed"));
                            // text_review comes from the app-level object, so every entry gets the
                            // same value.
                            appInfo.textReview = jSONObject2.getBoolean("text_review");
                            appInfo.type = jSONObject4.getString("task_item");
                            appInfo.description = jSONObject4.getString("text");
                            // Read only so that a missing key fails this entry.
                            jSONObject4.getString("percent_of_points");
                            // The "time" field is stored as the amount; for a REVIEW entry it
                            // later becomes the target star count.
                            appInfo.amount = jSONObject4.getString("time");
                            jSONObject4.getString("order");
                            appInfo.unit = jSONObject4.getString("unit");
                            appInfo.completed = jSONObject3.getBoolean("completed");
                            appInfo.timestamp = jSONObject3.getString("completed_time");
                            appInfo.taskId = jSONObject3.getString("id");
                            appInfo.label = jSONObject2.getString("app_name");
                            appInfo.appIcon = jSONObject2.getString("app_icon");
                            appInfo.feedbackMin = jSONObject.getString("feedback_min");
                            appInfo.feedbackMax = jSONObject.getString("feedback_max");
                            appInfo.packageName = string;
                            // Entries go straight into the list unless they are unfinished install
                            // tasks for an app already on the device; those count only if the app
                            // was first installed on the same calendar day as the server
                            // timestamp.
                            if (!appInfo.type.toLowerCase().equals("install") || appInfo.completed || !((InProgressSplitTaskActivity) this.target).installedAppsManager.isPackageInstalled(string)) {
                                ((InProgressSplitTaskActivity) this.target).tasks.add(appInfo);
                            } else {
                                try {
                                    // A NameNotFoundException, for example if the package is
                                    // removed between the two checks, drops this entry but keeps
                                    // the loop going.
                                    long firstInstallTime = ((InProgressSplitTaskActivity) this.target).packageManager.getPackageInfo(string, 0).firstInstallTime;
                                    String installDate = ReviewHelper.formatDate(firstInstallTime, "dd/MM/yyyy");
                                    String serverTimeStamp = jSONObject.getString("server_time_stamp");
                                    // The install has to fall on the server's current day.
                                    if (!installDate.equals(ReviewHelper.formatDate(Long.parseLong(serverTimeStamp), "dd/MM/yyyy"))) {
                                        InProgressSplitTaskActivity activity = (InProgressSplitTaskActivity) this.target;
                                        // Stops the periodic refresh, empties the list and leaves
                                        // the loop, skipping every later entry, so the empty-list
                                        // layout is shown below; for example, an install on 03/01
                                        // against a server date of 04/01 takes this path.
                                        activity.handler.removeCallbacks(activity.refreshRunnable);
                                        ((InProgressSplitTaskActivity) this.target).tasks.clear();
                                        break;
                                    }
                                    ((InProgressSplitTaskActivity) this.target).tasks.add(appInfo);
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            // A completed USE entry shows the verify button and a completed REVIEW
                            // entry hides it; when several match, the last one processed decides.
                            if (appInfo.type.toUpperCase().equals("USE") && appInfo.completed) {
                                ((InProgressSplitTaskActivity) this.target).verifyShadow.setVisibility(View.VISIBLE);
                                ((InProgressSplitTaskActivity) this.target).clickToVerify.setVisibility(View.VISIBLE);
                            } else if (appInfo.type.toUpperCase().equals("REVIEW") && appInfo.completed) {
                                ((InProgressSplitTaskActivity) this.target).verifyShadow.setVisibility(View.GONE);
                                ((InProgressSplitTaskActivity) this.target).clickToVerify.setVisibility(View.GONE);
                            }
                            // Each REVIEW entry overwrites these activity fields, so the last
                            // REVIEW entry in "details" wins.
                            if (appInfo.type.toUpperCase().equals("REVIEW")) {
                                ((InProgressSplitTaskActivity) this.target).taskId = appInfo.taskId;
                                ((InProgressSplitTaskActivity) this.target).targetStars = appInfo.amount;
                                ((InProgressSplitTaskActivity) this.target).feedbackMin = appInfo.feedbackMin;
                                ((InProgressSplitTaskActivity) this.target).feedbackMax = appInfo.feedbackMax;
                                ((InProgressSplitTaskActivity) this.target).appName = appInfo.label;
                                ((InProgressSplitTaskActivity) this.target).textReview = appInfo.textReview;
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    ((InProgressSplitTaskActivity) this.target).loadingLayout.setVisibility(View.GONE);
                    // An empty list shows the uninstall prompt and hides the launch and data
                    // views; otherwise the reverse.
                    if (!((InProgressSplitTaskActivity) this.target).tasks.isEmpty()) {
                        ((InProgressSplitTaskActivity) this.target).uninstallThisAppLayout.setVisibility(View.GONE);
                        ((InProgressSplitTaskActivity) this.target).launchAppLayout.setVisibility(View.VISIBLE);
                        ((InProgressSplitTaskActivity) this.target).dataLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((InProgressSplitTaskActivity) this.target).uninstallThisAppLayout.setVisibility(View.VISIBLE);
                        ((InProgressSplitTaskActivity) this.target).launchAppLayout.setVisibility(View.GONE);
                        ((InProgressSplitTaskActivity) this.target).dataLayout.setVisibility(View.GONE);
                    }
                    // "percent_completed" is sent as text; "40" gives the label "40%" and an
                    // animated progress of 40.
                    int parseInt = Integer.parseInt(jSONObject.getString("percent_completed"));
                    ((InProgressSplitTaskActivity) this.target).percentageText.setText(parseInt + "%");
                    ((InProgressSplitTaskActivity) this.target).progressIndicator.setProgressCompat(parseInt, true);
                    ((InProgressSplitTaskActivity) this.target).splitTaskAdapter.notifyDataSetChanged();
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                Intent intent;
                try {
                    // Opens the "site" URL from the first array element. On a JSONException
                    // nothing is opened.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jSONArray.getJSONObject(0).getString("site")));
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
                ((SignIn) ((SignInDialogClickListener) this.target).host.target).startActivity(intent);
                return;
        }
    }

    @Override
    public final void onErrorResponse(RequestError requestError) {
        // Type 21 passes the error to the request's own listener; types 24, 27 and 28 decode the
        // error body using the charset from its headers; 26 shows a toast; any other type only
        // logs the message.
        switch (this.type) {
            case 21:
                ((JsonPostRequest) this.target).errorListener.onErrorResponse(requestError);
                return;
            case 24:
                ErrorData errorData = requestError.response;
                // With no network response or no body there is nothing to decode, so nothing is
                // logged.
                if (errorData != null) {
                    byte[] bArr = errorData.data;
                    if (bArr != null) {
                        try {
                            Log.e("review_response", new String(bArr, CharsetUtils.parseCharset(errorData.headers)) + "");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 26:
                // The host's target is cast to the splash activity and used as the toast's
                // context.
                Toast.makeText((Splash_activity) ((ConfigRetryDialogClickListener) this.target).host.target, "Try again later.", Toast.LENGTH_SHORT).show();
                return;
            case 27:
                // The message is logged before the body; a failure to decode the body is ignored
                // silently.
                Log.d("TASK_LIST_NEW", requestError.getMessage() + " failed");
                ErrorData errorData2 = requestError.response;
                if (errorData2 != null) {
                    byte[] bArr2 = errorData2.data;
                    if (bArr2 != null) {
                        try {
                            Log.e("error_userpost", new String(bArr2, CharsetUtils.parseCharset(errorData2.headers)) + "");
                            return;
                        } catch (Exception e2) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 28:
                ErrorData errorData3 = requestError.response;
                if (errorData3 != null) {
                    byte[] bArr3 = errorData3.data;
                    if (bArr3 != null) {
                        try {
                            String str = new String(bArr3, CharsetUtils.parseCharset(errorData3.headers));
                            Log.e("number_response", str + "");
                            // The body must be a JSON object with an "error" string; only this
                            // exact text resets the number-verification screen, and any other
                            // error or parse failure leaves the screen as it is.
                            JSONObject jSONObject = new JSONObject(str);
                            Log.e("number_response", "" + jSONObject.getString("error"));
                            if (jSONObject.getString("error").equals("Number already in use by other device")) {
                                ((VerifyNumberClickListener) this.target).activity.paytmNumber.setEnabled(true);
                                ((VerifyNumberClickListener) this.target).activity.processingIcon.setVisibility(View.GONE);
                                ((VerifyNumberClickListener) this.target).activity.confirmButton.setVisibility(View.VISIBLE);
                                ((VerifyNumberClickListener) this.target).activity.confirmShadow.setVisibility(View.VISIBLE);
                                ((VerifyNumberClickListener) this.target).activity.noticeLayout.setVisibility(View.VISIBLE);
                                ((VerifyNumberClickListener) this.target).activity.otpLayout.setVisibility(View.GONE);
                                ((VerifyNumberClickListener) this.target).activity.verifyButton.setVisibility(View.GONE);
                                ((VerifyNumberClickListener) this.target).activity.otpInput1.setText(null);
                                ((VerifyNumberClickListener) this.target).activity.otpInput2.setText(null);
                                ((VerifyNumberClickListener) this.target).activity.otpInput3.setText(null);
                                ((VerifyNumberClickListener) this.target).activity.otpInput4.setText(null);
                                ((VerifyNumberClickListener) this.target).activity.otpInput5.setText(null);
                                ((VerifyNumberClickListener) this.target).activity.otpInput6.setText(null);
                                Toast.makeText(((VerifyNumberClickListener) this.target).activity, "This number is already in use. So, Try another number", Toast.LENGTH_LONG).show();
                                return;
                            }
                            return;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                Log.e("Dynamic RESPONSE error", "" + requestError.getMessage());
                return;
        }
    }

    public ResponseHandler() {
        // Type 4: target is one of two objects, chosen by whether the API level is at least 28.
        this.type = 4;
        this.target = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        // target must be an ActionMenuView; the change is passed on only when it has a builder
        // callback.
        MenuCallback menuCallback = ((ActionMenuView) this.target).mMenuBuilderCallback;
        if (menuCallback != null) {
            menuCallback.onMenuChanged(menuBuilder);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Returns true only when the menu view has an item-click listener, the toolbar it wraps
        // has its own item-click listener, and the action bar's window callback reports the item
        // handled with feature id 0.
        r_2 listener = ((ActionMenuView) this.target).mOnMenuItemClickListener;
        boolean handled = false;
        if (listener != null) {
            // The listener is assumed to be a ToolbarMenuItemListener, whose toolbar field must
            // hold a Toolbar.
            ToolbarMenuItemListener toolbarCallback = (ToolbarMenuItemListener) ((ActionMenuView) this.target).mOnMenuItemClickListener;
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) toolbarCallback.toolbar).mMenuHostHelper.mMenuProviders).iterator();
            if (it.hasNext()) {
                androidx.activity.b_2.u(it.next());
                throw null;
            }
            l3_2 clickListener = ((Toolbar) toolbarCallback.toolbar).mOnMenuItemClickListener;
            if (clickListener != null ? ((ToolbarMenuClicker) clickListener).actionBar.windowCallback.onMenuItemSelected(0, menuItem) : false) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final Object toWrapper() {
        // Asks the wrapped callback for its value, which must be ImageData, and returns it inside
        // a new ImageWrapper.
        Object value = ((ViewCallback) this.target).toWrapper();
        return new ImageWrapper((ImageData) value);
    }
}
