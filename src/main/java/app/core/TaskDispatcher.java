/*
 * Routes many unrelated callback interfaces through one object. The int kind chosen at
 * construction and the untyped target decide what each callback does. Methods such as
 * onErrorResponse, build, onResponse and handleResponse switch on kind, while the rest cast target
 * straight to the single type they expect. Each method must therefore only be called on an
 * instance whose constructor stored a matching target. The callbacks cover window-inset padding,
 * cascading-menu hover timing, network responses and errors, token-refresh backoff, image loading,
 * IME content commits, crash handling, a file cache and queued response delivery.
 */
package app.core;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.k0_2;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.ReviewVerification;
import earn.reward.swing.update.Ui.SignIn;

import auth.TokenRefreshException;
import buffers.PooledEntry;
import app.tasks.WrapperCallback;
import coordinator.ChildParams;
import delivery.DeliveryRunnable;
import dialog.PermissionDialogBuilder;
import encoding.JsonEncoderConfig;
import encoding.JsonEncoderContext;
import hashing.DigestHolder;
import imaging.HeaderParser;
import imaging.ImageTypeReader;
import inputcontent.ContentInfoImpl;
import app.rewards.tasks.FeedbackClickListener;
import app.rewards.tasks.SignInDialogClickListener;
import menu.CascadingEntry;
import menu.CascadingPopup;
import menu.DelayedSubmenuTask;
import menu.MenuContainer;
import menu.MenuEntryItem;
import app.reflect.TypeAdapterHolder;
import padding.PaddingInsetsListener;
import pools.PoolFactory;
import utils.CharsetUtils;
import reporting.CrashController;
import reporting.TaskAwaiter;
import reporting.UncaughtCrashTask;
import network.ErrorListener;
import requests.HandlerExecutor;
import network.ErrorData;
import requests.QueuedRequest;
import network.RequestError;
import requests.RequestResult;
import network.ResponseListener;
import settings.SettingsProvider;
import tokens.TokenRefresher;
import viewcompat.ContentPayload;
import viewcompat.ContentPayloadBuilder;
import viewcompat.InsetsCompat;
import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.LegacyContentBuilder;
import viewcompat.PlatformContentBuilder;
import viewcompat.ViewSupport;
import viewcompat.ViewSupportApi17;
import viewcompat.ViewSupportApi21;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.Queue;
import java.util.TreeSet;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 任务分发器 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TaskDispatcher
        implements MenuItemHoverListener, InsetsListener, ImageTypeReader, PoolFactory, ModelLoaderFactory, UriLoader.LocalUriFetcherFactory, TypeAdapterHolder,
        OnFailureListener, PaddingInsetsListener, ResponseListener, ErrorListener {

    // A tag fixed by the constructor. The switch methods compare it with specific values and fall
    // back to a default branch for anything else.
    public int kind;
    // Its real type depends on the constructor used. Every method casts it, so a mismatch surfaces
    // as a ClassCastException at that cast.
    public Object target;

    public TaskDispatcher(int kind) {
        this.kind = kind;
        // Kind 13 gets an empty ArrayDeque, a Queue of the kind recycleEntry offers entries to.
        // Every other kind passed here gets a HashMap.
        if (kind != 13) {
            target = new HashMap<>();
            return;
        }
        target = new ArrayDeque<>(0);
    }

    public TaskDispatcher(ClipData clipData, int mode) {
        kind = 3;
        // API 31 and later use the platform builder, older releases the legacy one.
        // onCommitContent builds one with mode 2, then sets the link Uri and extras before calling
        // build.
        if (Build.VERSION.SDK_INT >= 31) {
            target = new PlatformContentBuilder(clipData, mode);
        } else {
            target = new LegacyContentBuilder(clipData, mode);
        }
    }

    public TaskDispatcher(Handler handler){
        kind = 7;
        target = new HandlerExecutor(handler);
    }

    public TaskDispatcher(Field field){
        kind = 21;
        // getClass() is called only to fail fast with a NullPointerException on a null field.
        field.getClass();
        target = field;
    }

    // Stores both values exactly as given, with no check that the object fits the kind.
    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View originView, InsetsCompat windowInsets, k0_2 initialPadding) {
        // Mutates initialPadding in place, so applying the same object twice adds the insets
        // twice. The bottom inset goes to d here, and the start and end insets go to a and c
        // below; b is untouched.
        initialPadding.d += windowInsets.bottomInset();
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        // A layout direction of 1 is right-to-left, which swaps which side counts as start. With
        // left 10 and right 20, LTR adds 10 to a and 20 to c, while RTL adds 20 to a and 10 to c.
        boolean isRtl = ViewSupportApi17.layoutDirection(originView) == 1;
        int paddingLeft = windowInsets.leftInset();
        int paddingRight = windowInsets.rightInset();
        int start = isRtl ? paddingRight : paddingLeft;
        initialPadding.a += start;
        int end = isRtl ? paddingLeft : paddingRight;
        initialPadding.c += end;
        // Applies the accumulated values as relative padding and returns the insets unchanged.
        ViewSupportApi17.setPaddingRelative(originView, initialPadding.a, initialPadding.b, initialPadding.c, initialPadding.d);
        return windowInsets;
    }

    // Cancels only the callbacks posted with this menu as token, which is the token onItemHoverEnter uses.
    @Override
    public final void onItemHoverExit(MenuContainer menu, MenuItem item) {
        ((CascadingPopup) target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        switch (kind) {
            case 24:
                // Only an error that carries a response body is logged, decoded with the charset
                // parsed from the response headers. A decoding failure is only printed.
                ErrorData result = error.response;
                if (result != null) {
                    byte[] data = result.data;
                    if (data != null) {
                        try {
                            String str = new String(data, CharsetUtils.parseCharset(result.headers));
                            Log.e("error_userpost", str + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 27:
                // Kind 27 shows a toast, starts HomePage with NEW_TASK and CLEAR_TOP, then
                // finishes the feedback activity so it is not left behind.
                Toast.makeText(((FeedbackClickListener) target).feedback, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(((FeedbackClickListener) target).feedback, HomePage.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((FeedbackClickListener) target).feedback.startActivity(intent);
                ((FeedbackClickListener) target).feedback.finish();
                break;
            default:
                // Every other kind just logs the error text.
                Log.e("Volley", error.toString() + "");
                break;
        }
    }
       @Override
    public final void onFailure(Exception e) {
        // Only token-refresh failures reschedule anything; every other exception is ignored.
        if (e instanceof TokenRefreshException) {
            TokenRefresher.logger.v("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refresher = (TokenRefresher) ((androidx.appcompat.widget.j_2) target).n;
            int i = (int) refresher.delaySeconds;
            // The delay in seconds doubles from 30 up to 960 and then stays at 960, and any value
            // off that ladder resets to 30. Trace: 30 -> 60 -> 120 -> 240 -> 480 -> 960 -> 960,
            // and 45 -> 30.
            long nextDelay = (i == 30 || i == 60 || i == 120 || i == 240 || i == 480)
                    ? refresher.delaySeconds + refresher.delaySeconds : i != 960 ? 30L : 960L;
            refresher.delaySeconds = nextDelay;
            // Wall-clock milliseconds: a delay of 60 gives the current time plus 60000.
            refresher.nextRefreshTime = (nextDelay * 1000) + DefaultClock.getInstance().currentTimeMillis();
            TokenRefresher.logger.v("Scheduling refresh for " + refresher.nextRefreshTime);
            // The refresh task is posted with the same delay converted to milliseconds.
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000);
        }
    }

    public final void writeJson(Object obj, Writer writer) throws IOException {
        // target must be a JsonEncoderConfig. A new context is made for each call, carrying the
        // config's encoders, fallback encoder and null-value setting.
        JsonEncoderConfig config = (JsonEncoderConfig) target;
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        context.encode(obj);
        // Runs in this order: encode, then finish, then flush, so the output is complete before
        // the method returns.
        context.finish();
        context.jsonWriter.flush();
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        switch (kind) {
            // Kind 11 serves resource ids through a Uri-to-AssetFileDescriptor loader; other kinds
            // return a UriLoader that calls back into build(Uri), where target must be a
            // ContentResolver.
            case 11:
                return new ResourceLoader((Resources) target, multiFactory.build(Uri.class,AssetFileDescriptor.class));
            default:
                return new UriLoader(this);

        }
    }

    @Override
    public final DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) target, uri, 0);
    }

    @Override
    public final Object construct() {
        // Each call returns a new empty TreeSet, so no two callers share one set.
        return new TreeSet();
    }

    @Override
    public final void onItemHoverEnter(MenuContainer menu, MenuEntryItem menuItemHolder) {
        Handler handler = ((CascadingPopup) target).handler;
        // A null token clears every pending callback on the shared handler, not just those for
        // this menu. Only the most recent hover can therefore open a submenu.
        handler.removeCallbacksAndMessages(null);

        int index = -1;
        // A linear search for the showing cascade entry whose menu is the hovered one. If the menu
        // is not showing, the method returns right after the clearing above.
        for (int i = 0, size = ((CascadingPopup) target).showingMenus.size(); i < size; i++) {
            if (menu == ((CascadingEntry) ((CascadingPopup) target).showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // The entry after the hovered one is passed to the task; for the last showing menu it is
        // null.
        CascadingEntry nextEntry = nextIndex < ((CascadingPopup) target).showingMenus.size() ? (CascadingEntry) ((CascadingPopup) target).showingMenus.get(nextIndex) : null;

        DelayedSubmenuTask submenuTask = new DelayedSubmenuTask(this, nextEntry, menuItemHolder, menu, 0);

        // Posted 200 ms from now with menu as token, so onItemHoverExit can cancel it for that menu.
        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        ((CascadingPopup) target).handler.postAtTime(submenuTask, menu, uptimeMillis);
    }

    // Commits IME content to the View held in target. It returns true only when receiveContent
    // hands back null.
    public final boolean onCommitContent(WrapperCallback callback, int flags, Bundle opts) {

        int sdkInt = Build.VERSION.SDK_INT;
        // The permission request and the INPUT_CONTENT_INFO extra apply only on API 25 or later
        // when bit 1 of flags is set. A failed request makes the whole commit return false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) callback.payload).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoImpl) callback.payload).getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The incoming Bundle is copied rather than changed, so the caller's extras stay
                // as they were; a null opts becomes a new Bundle.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // A one-item ClipData from the content description and content Uri, wrapped in a kind-3
        // dispatcher whose builder also receives the link Uri and the extras.
        ClipData clipData = new ClipData(((ContentInfoImpl) callback.payload).getDescription(), new ClipData.Item(((ContentInfoImpl) callback.payload).getContentUri()));
        TaskDispatcher dispatcher = new TaskDispatcher(clipData, 2);
        Uri uri = ((ContentInfoImpl) callback.payload).getLinkUri();
        ((ContentPayloadBuilder) dispatcher.target).setLinkUri(uri);
        ((ContentPayloadBuilder) dispatcher.target).setExtras(opts);
        ContentPayload payload = ((ContentPayloadBuilder) dispatcher.target).build();
        // A null result from receiveContent counts as success; any returned payload makes this
        // method return false.
        if (ViewSupport.receiveContent((View) target, payload) == null) {
            return true;
        }
        return false;
    }


    @Override
    public final void onResponse(Object objectResponse) {
        switch (kind) {
            case 25:
                JSONObject response = (JSONObject) objectResponse;
                break;
            default:
                // Every kind other than 25 must be given a JSONArray, or this cast fails.
                handleResponse((JSONArray) objectResponse);
                break;
        }
    }

    public final void handleResponse(JSONArray array) {
        switch (kind) {
            case 26:
                // Kind 26 copies three XPath strings from the first array element into the
                // ReviewVerification screen, then shows 75% on both the label and the indicator. A
                // missing key throws at that getString, keeping any fields already set and
                // skipping the progress update.
                try {
                    ((ReviewVerification) target).reviewXpath = array.getJSONObject(0).getString("RATING_XPATH_1");
                    ((ReviewVerification) target).reviewIdXpath = array.getJSONObject(0).getString("RATING_XPATH_2");
                    ((ReviewVerification) target).ratingXpath = array.getJSONObject(0).getString("RATING_XPATH_3");
                    Log.d(
                            "XPATH",
                            ((ReviewVerification) target).reviewXpath + "\n" + ((ReviewVerification) target).reviewIdXpath + "\n" + ((ReviewVerification) target).ratingXpath);
                    ((ReviewVerification) target).percentageText.setText("75%");
                    ((ReviewVerification) target).progressIndicator.setProgressCompat(75, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.e("BAN_RES", array + "");
                try {
                    // Compares the installed versionName with the first element's "version". If
                    // they are equal and "banned" is true, a dialog is shown. If they are equal
                    // and not banned, HomePage opens. If they differ, an update dialog is shown.
                    PackageInfo pInfo = ((SignIn) target).getApplicationContext().getPackageManager().getPackageInfo(((SignIn) target).getApplicationContext().getPackageName(), 0);
                    String currentVersion = pInfo.versionName;
                    // Concatenating with "" turns a null versionName into "null", so the
                    // comparison cannot throw.
                    if (array.getJSONObject(0).getString("version").equals("" + currentVersion)) {
                        if (array.getJSONObject(0).getBoolean("banned")) {
                            PermissionDialogBuilder oAlertDialog = new PermissionDialogBuilder((SignIn) target);
                            oAlertDialog.setTitleText("USER BANNED");
                            oAlertDialog.setMessageText(array.getJSONObject(0).getString("message") + "\n" + array.getJSONObject(0).getString("note"));
                            // The listener gets this dispatcher and 0 for the ban dialog; the
                            // update dialog below passes 1.
                            oAlertDialog.setPositiveAction("Okay", new SignInDialogClickListener(this, 0));
                            oAlertDialog.build();
                            oAlertDialog.show();
                        } else {
                            //noBanNoVersionChange
                            Intent i = new Intent(((SignIn) target).getApplicationContext(), HomePage.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ((SignIn) target).startActivity(i);
                            ((SignIn) target).finish();
                        }
                    } else {//newVersionDailog
                        PermissionDialogBuilder oAlertDialog = new PermissionDialogBuilder((SignIn) target);
                        oAlertDialog.setTitleText("New Version Is Available");
                        oAlertDialog.setMessageText("Please update your current app to continue our services.");
                        oAlertDialog.setPositiveAction("Update", new SignInDialogClickListener(this, 1));
                        oAlertDialog.build();
                        oAlertDialog.show();
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    // JSON and package-lookup errors are only printed, and no dialog or navigation
                    // follows, so the SignIn screen stays as it is.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final ImageHeaderParser.ImageType readImageType(HeaderParser imageHeaderParser) throws IOException {
        // target must be a ByteBuffer, which the parser reads the image type from.
        return imageHeaderParser.getType((ByteBuffer) target);
    }

    public TaskDispatcher() {
        // Delegates with the ComponentDiscoveryService class object as target and 18 as kind.
        this(ComponentDiscoveryService.class, 18);
        this.kind = 18;
    }
   
   // Accepts only strings that start with data:image and whose text before the first comma ends
   // with ;base64, as in data:image/png;base64,<payload>. Each rejected case throws
   // IllegalArgumentException with its own message.
   public static ByteArrayInputStream decodeDataUrl(String url) {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else {
            int commaIndex = url.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            } else if (!url.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            } else {
                // Everything after the first comma is decoded as the image bytes.
                String base64 = url.substring(commaIndex + 1);
                // Malformed base64 throws IllegalArgumentException.
                byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
                return new ByteArrayInputStream(imageBytes);
            }
        }
    }
    @Override
    public final Object create() {
        try {
            // Each call wraps a new SHA-256 MessageDigest. A digest keeps state between updates,
            // so one instance should not be shared between users.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires SHA-256 support. The checked exception is wrapped because
            // create declares none.
            throw new RuntimeException(e);
        }
    }
    
   public final void handleUncaughtException(SettingsProvider settingsData, final Thread thread, final Throwable th) {
        CrashController controller = (CrashController) target;
        // Locking the controller lets only one uncaught exception be handled at a time. The crash
        // task runs on the controller's worker while this thread waits for it through TaskAwaiter.
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.worker.submit(new UncaughtCrashTask(controller, currentTimeMillis, th, thread, settingsData));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }
    
    public static String buildCacheFileName(String source, CacheFileType asset, boolean create) {
        StringBuilder builder = new StringBuilder();
        String str = "lottie_cache_";
        builder.append(str);
        String substring = source.replaceAll("\\W+", "");
        builder.append(substring);
        String str2 = asset.extension;
        String str3;
        if (create) {
            str3 = ".temp" + str2;
        } else {
            str3 = str2;
        }
        String str4 = builder.append(str3).toString();
        return str4;
    }
    
    public final File getCacheDirectory() {
        WrapperCallback callback = (WrapperCallback) target;
        callback.getClass();
        // target must be a WrapperCallback whose payload is a Context; the directory lives under
        // that context's cache dir.
        File result = new File(((Context) callback.payload).getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, so that mkdirs can create the
        // directory in its place.
        if (result.isFile()) {
            result.delete();
        }

        if (!result.exists()) {
            result.mkdirs();
        }

        return result;
    }
    
    public final File writeCacheFile(String cacheKey, InputStream inputStream, CacheFileType asset) throws IOException {
        // create true puts ".temp" before the extension, so the file is written under the
        // temporary name.
        String fileName = buildCacheFileName(cacheKey, asset, true);
        File cacheDir = getCacheDirectory();
        File file = new File(cacheDir, fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1, then flushes before closing.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The caller's input stream is closed here on success and on failure, so it cannot be
            // read again afterwards.
            inputStream.close();
        }
        return file;
    }
    
    public TaskDispatcher(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 16;
        swipeDismissBehavior.getClass();
        // Clamping 0.1 and 0.6 into [0, 1] leaves both unchanged; they go to f and g, and d is set
        // to 0. No target is stored, so target stays null.
        float min = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.f = min;
        swipeDismissBehavior.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.d = 0;
    }
     
    @Override
    public final InsetsCompat onWindowInsets(View view, InsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Works only when the insets differ from those already stored in y_3, so repeated
        // identical insets cause no relayout.
        if (!Objects.equals(coordinatorLayout.y_3, insets)) {
            coordinatorLayout.y_3 = insets;
            int topInset = insets.topInset();
            boolean willNotDraw = true;
            boolean hasTopInset = topInset > 0;
            coordinatorLayout.z_3 = hasTopInset;
            // Drawing is skipped only when there is no top inset and no background to draw; z_3
            // records whether the top inset is positive.
            if (!hasTopInset && coordinatorLayout.getBackground() == null) {
                willNotDraw = true;
            } else {
                willNotDraw = false;
            }

            coordinatorLayout.setWillNotDraw(willNotDraw);

            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewSupport.viewMap;
                    if (ViewSupportApi21.fitsSystemWindows(childAt)
                            && ((ChildParams) childAt.getLayoutParams()).behavior != null
                            && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after every change of insets.
            coordinatorLayout.requestLayout();
        }
        return insets;

    }
    
    public final void deliverResponse(QueuedRequest request, RequestResult response, androidx.appcompat.widget.j_2 runnable) {
        synchronized (request.lock) {
            // The delivered flag is set under the request's own lock before the delivery is
            // posted.
            request.responseDelivered = true;
        }
        // Delivery runs on the Executor held in target, carrying the response and the optional
        // runnable.
        request.addMarker("post-response");
        ((Executor) target).execute(new DeliveryRunnable(request, response, runnable, 8, 0));
    }

    public final void deliverError(QueuedRequest request, RequestError error) {
        request.addMarker("post-error");
        // The error is wrapped in a RequestResult and goes down the same delivery path with no
        // runnable. Unlike deliverResponse, this path does not set the delivered flag.
        RequestResult response = new RequestResult(error);
        ((Executor) target).execute(new DeliveryRunnable(request, response, null, 8, 0));
    }

    // Synchronized because the Queue in target is shared between callers.
    public final synchronized void recycleEntry(PooledEntry entry) {
        // Key and value are cleared before the entry goes back, so a pooled entry holds no
        // references to old data.
        entry.key = null;
        entry.value = null;
        ((Queue) target).offer(entry);
    }
  

}
