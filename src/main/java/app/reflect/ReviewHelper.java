/*
 * Bundles several unrelated callbacks behind one class: kind picks the role, and owner and state
 * hold role-specific objects that each method casts to what it expects. The usage helpers read
 * Android usage events and package info to test whether a package has been kept installed or used
 * long enough. createConstructor picks an instance factory for reflective JSON binding, and parse
 * reads an HTTP response body into an object through a stored TypeAdapter. write and reportError
 * forward a review submission to a listener, onResponse handles review-verification and
 * install-verification replies, and onResult queues a signed request once a token arrives. Calling
 * a method on an instance whose owner and state have other types fails with ClassCastException.
 */
package app.reflect;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.work.t;

import app.access.ReflectionAccessor;
import app.alloc.UnsafeAllocator;
import okio.BufferedSource;
import app.build.BuilderConfig;
import app.config.ConfigDefault;
import app.config.ConfigRule;
import app.config.JsonConfig;
import app.http.ListFactory;
import app.http.NullFactory;
import app.http.QueueFactory;
import app.core.TaskDispatcher;
import app.factory.InstanceFactory;
import app.http.MediaType;
import app.http.ResponseBody;
import app.http.ReviewRequest;
import app.http.SourceReader;
import app.json.ElementException;
import app.json.GsonContext;
import app.json.TypeAdapter;
import app.maps.MapFactory;
import models.AppInfo;
import app.model.UsageAccumulator;
import app.net.JsonPostRequest;
import app.request.ResponseHandler;
import app.request.ResultListener;
import app.request.SignedJsonObjectRequest;
import app.review.ReviewCallback;
import app.review.ReviewListener;
import app.review.ReviewResult;
import app.review.ReviewService;
import app.rewards.tasks.SubmitReviewClickListener;
import network.ResponseListener;
import app.json.stream.JsonReader;
import app.tasks.WrapperCallback;
import app.tasks2.SplitTaskAdapter;
import app.util.Utils;

import com.google.gson.reflect.TypeToken;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.HomePage;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.TimeUnit;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReviewHelper implements ResultListener, ResponseListener, ReviewCallback {
      /**
       * Meaning depends on the role: a Context, Map, GsonContext or BuilderConfig from the
       * dedicated constructors, or an EditText, AppInfo, URL string or listener for roles built
       * through the generic constructor.
       */
      public final Object owner;
      /**
       * Selects the branch in onResponse and toString; the dedicated constructors use 0, 4, 5 and
       * 7.
       */
      public final int kind;
      /**
       * Per-role collaborator such as a ReflectionAccessor, TypeAdapter, ReviewService,
       * JsonPostRequest, or the listener whose fields onResponse reads.
       */
      public Object state;

    public ReviewHelper(int kind, Object state, Object owner) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Get the usage time of a package between two timestamps, in the given time unit.
     **/
    public final int getUsageSeconds(long installTime, String packageName, String timeUnit, long curTime) {
        // Only ACTIVITY_RESUMED and ACTIVITY_PAUSED events of packageName are kept, so both maps
        // hold at most one key; the result is in timeUnit, not necessarily seconds, and owner must
        // be a Context.
        HashMap<String, UsageAccumulator> totalTime = new HashMap<>(); // stores total application usage time
        HashMap<String, List<UsageEvents.Event>> allEvents = new HashMap<>();
        UsageStatsManager mUsageStatsManager = (UsageStatsManager) ((Context) owner).getSystemService(Context.USAGE_STATS_SERVICE);
        if (mUsageStatsManager != null) {
            // The pairwise scan below assumes the events arrive in time order.
            UsageEvents usageEvents = mUsageStatsManager.queryEvents(installTime, curTime); //Get events based on installed time till now.
            UsageEvents.Event currentEvent;

            while (usageEvents.hasNextEvent()) {
                // A fresh Event is needed on each pass because every kept event is stored in the
                // list; reusing one object would turn every entry into the last event read.
                currentEvent = new UsageEvents.Event();
                usageEvents.getNextEvent(currentEvent);
                if (currentEvent.getPackageName().equals(packageName) && (currentEvent.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED || currentEvent.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED)) {
                    String key = currentEvent.getPackageName();
                    if (totalTime.get(key) == null) {
                        totalTime.put(key, new UsageAccumulator());
                        allEvents.put(key, new ArrayList<>());
                    }
                    allEvents.get(key).add(currentEvent);
                }
            }

            if (allEvents.isEmpty()) {
                return 0;
            } else {
                for (Map.Entry<String, List<UsageEvents.Event>> entry : allEvents.entrySet()) {
                    int entryCount = entry.getValue().size();
                    // Each resume directly followed by a pause adds their gap; for a resume at
                    // 1000 ms and a pause at 4000 ms, 3000 ms is added, while pairs in any other
                    // order add nothing.
                    if (entryCount > 1) {
                        for (int i = 0; i < entry.getValue().size() - 1; i++) {
                            UsageEvents.Event e0 = entry.getValue().get(i);
                            UsageEvents.Event e1 = entry.getValue().get(i + 1);

                            //Add the time between a resume and the following pause
                            if (e0.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && e1.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {

                                long diff = e1.getTimeStamp() - e0.getTimeStamp();
                                UsageAccumulator ua = totalTime.get(e0.getPackageName());
                                Objects.requireNonNull(ua).total += diff;
                            }

                        }
                    }

                    //For the app that has already been opened before from installation just checking if its visible or in foreground
                    if (entry.getValue().get(0).getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                        // For a first pause at installTime + 60000 ms, this adds 60000 ms.
                        long diff = entry.getValue().get(0).getTimeStamp() - installTime;
                        UsageAccumulator ua = totalTime.get(entry.getValue().get(0).getPackageName());
                        Objects.requireNonNull(ua).total += diff;
                    }
                    //For the app opened after installation and opened yet to be clsoed.
                    if (entry.getValue().get(entry.getValue().size() - 1).getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                        // A trailing resume with no pause counts up to curTime; for a resume at
                        // curTime − 5000 ms, 5000 ms is added.
                        long diff = curTime - entry.getValue().get(entry.getValue().size() - 1).getTimeStamp();
                        UsageAccumulator ua = totalTime.get(entry.getValue().get(entry.getValue().size() - 1).getPackageName());
                        Objects.requireNonNull(ua).total += diff;

                    }
                }
                UsageAccumulator useDuration = totalTime.get(packageName);
                Objects.requireNonNull(useDuration);
                // The zero time arguments are ignored by the "use" branch, which converts only the
                // accumulated milliseconds.
                int seconds = (int) usageInUnit(0, 0, timeUnit, "use", useDuration.total);
                Log.e("total_usage_time", seconds + " Seconds");
                return seconds;
            }
        }
        // Reached only when the usage stats service is unavailable.
        return 0;
    }

    /**
     * check if the app is installed
     **/
    public final boolean isPackageInstalled(String packagename) {
        // Presence is judged by whether getPackageInfo finds the name; NameNotFoundException is
        // the only failure treated as not installed.
        PackageManager pm = ((Context) owner).getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * check time in days or hours.
     **/
    public static int usageInUnit(long installTime, long endTime, String timeUnit, String diffUnit, long totalUse) {
        // Returns 0 for an unknown timeUnit or for a diffUnit other than "keep" or "use"; "keep"
        // converts endTime − installTime and "use" converts totalUse, both as milliseconds.
        int data = 0;
        if (diffUnit.equals("keep")) {
            // For 7,200,000 ms with timeUnit HOURS the result is 2; conversion truncates, so 119
            // minutes give 1 hour.
            long timeDiff = (endTime - (installTime));
            if (timeUnit.equals("MINUTES")) {
                data = (int) TimeUnit.MILLISECONDS.toMinutes(timeDiff); //change milliseconds to minutes
            }
            if (timeUnit.equals("SECONDS")) {
                data = (int) (TimeUnit.MILLISECONDS.toSeconds(timeDiff)); //change milliseconds to seconds
            }
            if (timeUnit.equals("HOURS")) {
                data = (int) (TimeUnit.MILLISECONDS.toHours(timeDiff)); //change milliseconds to hours

            }
            // The else only returns the same data early; every matched unit ends with the same
            // value at the final return.
            if (timeUnit.equals("DAYS")) {
                data = (int) TimeUnit.MILLISECONDS.toDays(timeDiff); //change milliseconds to days
            } else {
                return data;
            }
        } else if (diffUnit.equals("use")) {
            // Mirrors the "keep" branch but ignores both time arguments.
            if (timeUnit.equals("MINUTES")) {
                data = (int) TimeUnit.MILLISECONDS.toMinutes(totalUse); //change milliseconds to minutes
            }
            if (timeUnit.equals("SECONDS")) {
                data = (int) (TimeUnit.MILLISECONDS.toSeconds(totalUse)); //change milliseconds to seconds
            }
            if (timeUnit.equals("HOURS")) {
                data = (int) (TimeUnit.MILLISECONDS.toHours(totalUse)); //change milliseconds to hours
            }
            if (timeUnit.equals("DAYS")) {
                data = (int) TimeUnit.MILLISECONDS.toDays(totalUse); //change milliseconds to days
            } else {
                return data;
            }
        }
        return data;

    }

    /**
     * Check if it is a keep type task
     **/
    public final boolean isKeepTask(int minutes, long installTime, long currentTime, String timeUnit, String packageName) {
        // Passes only when the package is present and the elapsed time since installTime,
        // truncated to timeUnit, reaches minutes; minutes is compared in whatever unit timeUnit
        // names.
        if (isPackageInstalled(packageName)) {
            if (usageInUnit(installTime, currentTime, timeUnit, "keep", 0) >= minutes) {  //if install time min with current time
                Log.e("keep_tasks", "TRUE");
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Check if it is a use type task
     **/
    public final boolean isUsageSufficient(int timeMins, String pkgName, long startTime, String timeUnit) {
        // endTime is taken once, so the logged usage and the compared usage cover the same window.
        long endTime = Calendar.getInstance().getTimeInMillis();
        Log.e("Review usage start date", formatDate(startTime, "dd-MM-yyyy hh:mm a"));
        Log.e("Review usage end date", formatDate(endTime, "dd-MM-yyyy hh:mm a"));
        Log.e("Review_usage_seconds", "" + getUsageSeconds(startTime, pkgName, timeUnit, endTime));

        // Usage is queried again here after the log line above; short-circuiting skips that query
        // when the package is absent, and timeMins is compared in timeUnit.
        return isPackageInstalled(pkgName) && getUsageSeconds(startTime, pkgName, timeUnit, endTime) >= timeMins;
    }

    public static String formatDate(long time, String format) {
        // Uses the device's default locale and time zone, so the same instant can format to
        // different days on different devices.
        DateFormat formatter = new SimpleDateFormat(format);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time); //convert your timestamp
        return formatter.format(calendar.getTime());
    }


    /**
     * Picks how instances of the token's raw type are created: its no-arg constructor,
     * a default collection or map implementation, or an allocator.
     **/
    public final TypeAdapterHolder createConstructor(TypeToken typeToken) {
        // Requires the kind 0 role, with owner as a Map and state as a ReflectionAccessor.
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        androidx.activity.b_2.u(((Map) owner).get(type));
        androidx.activity.b_2.u(((Map) owner).get(rawType));
        InstanceFactory instanceFactoryNoArgCtor = null;

        try {
            // The no-arg constructor wins whenever it exists, even for collection and map types;
            // an inaccessible one is opened through the accessor first.
            Constructor declaredConstructor = rawType.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) state).makeAccessible(declaredConstructor);
            }
            instanceFactoryNoArgCtor = new InstanceFactory(this, declaredConstructor, 28);
        } catch (NoSuchMethodException e) {
            instanceFactoryNoArgCtor = null;
        }

        if (instanceFactoryNoArgCtor != null) {
            return instanceFactoryNoArgCtor;
        } else {
            TypeAdapterHolder implFactory = null;
            // Subtypes are tested before their supertypes, SortedSet and EnumSet before Set and
            // ConcurrentNavigableMap before ConcurrentMap, because the first match wins.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (SortedSet.class.isAssignableFrom(rawType)) {
                    implFactory = new TaskDispatcher(this, 22);
                } else if (EnumSet.class.isAssignableFrom(rawType)) {
                    // The full type, not the raw class, is passed, so its type argument stays
                    // available.
                    implFactory = new InstanceFactory(this, type, 29);
                } else if (Set.class.isAssignableFrom(rawType)) {
                    implFactory = new t(1);
                } else if (Queue.class.isAssignableFrom(rawType)) {
                    implFactory = new QueueFactory(1);
                } else {
                    implFactory = new ListFactory(1);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                    implFactory = new MapFactory(1);
                } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                    implFactory = new t(0);
                } else if (SortedMap.class.isAssignableFrom(rawType)) {
                    implFactory = new QueueFactory(0);
                } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                    implFactory = new ListFactory(0);
                } else {
                    implFactory = new MapFactory(0);
                }
            }

            // Types that are neither collections nor maps and have no no-arg constructor fall
            // through to UnsafeAllocator.
            return implFactory != null ? implFactory :
                    new UnsafeAllocator(this, rawType, type);
        }
    }




    @Override
    public final Object parse(Object value) {
        // Requires the kind 7 role, with state as the TypeAdapter; the decoding reader is stored
        // on the body, so a later call on the same body reuses it.
        ResponseBody body = (ResponseBody) value;
        SourceReader reader = body.reader;
        if (reader == null) {
            BufferedSource source = body.source();
            MediaType mediaType = body.contentType();
            Charset charset;
            // The charset comes from the content type when it names one, with UTF-8 as the
            // fallback for a missing header or a null result.
            if (mediaType != null) {
                charset = mediaType.charsetOrDefault(Charsets.UTF_8);
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            } else {
                charset = Charsets.UTF_8;
            }

            reader = new SourceReader(source, charset);
            body.reader = reader;
        }

        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.lenient = false;

        Object result;
        try {
            result = ((TypeAdapter) state).read(jsonReader);
            // Unless the next peeked token is 10, input remains after the single value and the
            // parse fails with ElementException.
            int token = jsonReader.peekToken();
            if (token != 10) {
                throw new ElementException("JSON document was not fully consumed.", null);
            }
        } finally {
            // The body is closed whether reading succeeds or throws, including the
            // trailing-content failure.
            body.close();
        }

        return result;
    }





    /**
     * A throw from the listener's own onError goes to Utils.throwIfFatal and is then printed
     * instead of reaching the caller of reportError.
     */
    public final void reportError(Throwable throwable) {
        try {
            ((ReviewListener) owner).onError(((ReviewService) state), throwable);
        } catch (Throwable throwable_) {
            Utils.throwIfFatal(throwable_);
            throwable_.printStackTrace();
        }
    }

    public final void write(ReviewRequest request) {
        ReviewResult review;
        try {
            // A submit failure is reported through onError and stops here, so onSuccess is only
            // called with a result.
            review = ((ReviewService) state).submit(request);
        } catch (Throwable throwable) {
            Utils.throwIfFatal(throwable);
            reportError(throwable);
            return;
        }
        // pass the result to the listener
        try {
            ((ReviewListener) owner).onSuccess(((ReviewService) state), review);
        } catch (Throwable throwable) {
            // A throw from onSuccess is printed, not routed to onError, so the listener never gets
            // both calls for one request.
            Utils.throwIfFatal(throwable);
            throwable.printStackTrace();
        }
    }

    public ReviewHelper() {
        // Kind 5 shares one JsonConfig between state and the builder's config, so a change through
        // either reference is seen through both.
        kind = 5;
        state = new JsonConfig();

        BuilderConfig buildMetaBuilder = new BuilderConfig();
        buildMetaBuilder.verbose = true;
        buildMetaBuilder.steps.add(new ConfigRule(1));
        buildMetaBuilder.steps.add(new ConfigRule(0));
        buildMetaBuilder.steps.add(new ConfigDefault());
        buildMetaBuilder.cacheEnabled = true;
        buildMetaBuilder.config = (JsonConfig)state;
        buildMetaBuilder.factory = new NullFactory(null);
        this.owner = buildMetaBuilder;
    }

    public ReviewHelper(GsonContext gson, TypeAdapter adapter) {
        // Kind 7 pairs a GsonContext with the adapter that parse reads through.
        kind = 7;
        owner = gson;
        state = adapter;
    }

    public ReviewHelper(Context context) {
        // Kind 4 supplies the Context that the usage and package helpers cast owner to.
        kind = 4;
        state = Boolean.FALSE;
        owner = context;
    }

    public ReviewHelper(Map map) {
        // Kind 0 backs createConstructor and makes toString print the map.
        kind = 0;
        state = ReflectionAccessor.INSTANCE;
        owner = map;
    }



    @Override
    public final void onResponse(Object response) {
        // Kind 2 handles the review-verification reply; every other kind is treated as an
        // install-verification reply.
        switch (kind) {
            case 2:
                try {
                    // A missing or non-boolean "allow" throws JSONException, which is printed and
                    // leaves the screen unchanged.
                    boolean resp = ((JSONObject) response).getBoolean("allow");
                    if (resp) {
                        JSONObject postobj = new JSONObject();
                        // A JSONException while building the payload is printed but does not stop
                        // the move to HomePage below.
                        try {
                            postobj.put("task_id", ((SubmitReviewClickListener) state).taskId);
                            postobj.put("to_playstore", false);
                            postobj.put("rated_from_user", ((SubmitReviewClickListener) state).review.rating);
                            postobj.put("icon", ((SubmitReviewClickListener) state).review.liked);
                            postobj.put("title", ((SubmitReviewClickListener) state).review.disliked);
                            postobj.put("rated_feedback", ((EditText) owner).getText().toString());
                            Context con = ((SubmitReviewClickListener) state).review;
                            String baseUrl = ((SubmitReviewClickListener) state).review.getString(R.string.Base_url) + "api/review-track/";
                            new JsonPostRequest(baseUrl, postobj, con.getApplicationContext(), new TaskDispatcher(con, 25), new WrapperCallback(con, 22));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(((SubmitReviewClickListener) state).review, HomePage.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);// this will clear all activities above homepage in the stack
                        ((SubmitReviewClickListener) state).review.startActivity(intent);
                        ((SubmitReviewClickListener) state).review.finish();
                    } else {
                        ((SubmitReviewClickListener) state).review.verifyingIcon.setVisibility(View.GONE);
                        ((SubmitReviewClickListener) state).review.confirmButton.setVisibility(View.VISIBLE);
                        ((SubmitReviewClickListener) state).review.confirmShadow.setVisibility(View.VISIBLE);
                        // After the confirm controls are shown again, the user is told the
                        // feedback was rejected and can resubmit.
                        Toast.makeText(((SubmitReviewClickListener) state).review.getApplicationContext(), "We've detected grammatical problem in the feedback, kindly check the same and submit.", Toast.LENGTH_SHORT).show();
                    }
                    // This break skips the outer one, which is reached only after a JSONException.
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                // install task call back
                try {
                    JSONArray jsonArray = (JSONArray) response;
                    // owner must be the AppInfo and state the SplitTaskAdapter, whose
                    // packageManager field is cast to PackageManager; firstInstallTime is in
                    // milliseconds.
                    long installTime = ((PackageManager) ((SplitTaskAdapter) state).packageManager).getPackageInfo(((AppInfo) this.owner).packageName, 0).firstInstallTime;
                    String installedDay = this.formatDate(installTime, "dd/MM/yyyy");
                    // Only the first array element's server_timestamp is read and used as
                    // milliseconds; a non-numeric value throws NumberFormatException, which
                    // neither catch clause here handles.
                    long timestamp = Long.parseLong(jsonArray.getJSONObject(0).getString("server_timestamp"));
                    String currentDay = this.formatDate(timestamp, "dd/MM/yyyy");
                    // Verification passes only when both instants format to the same device-local
                    // day, so an install just before midnight checked just after midnight fails.
                    if (installedDay.equals(currentDay)) {
                        try {
                            JSONObject postobj = new JSONObject();
                            postobj.put("task_id", ((AppInfo) ReviewHelper.this.owner).taskId);
                            postobj.put("install_verified", true);
                            postobj.put("android_timestamp", installTime);
                            ((SplitTaskAdapter) state).postRequest(((SplitTaskAdapter) state).context.getString(R.string.Base_url) + "api/download-track/", postobj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Context context = ((SplitTaskAdapter) state).context;
                        Toast.makeText(context, "Something went wrong, make sure you have downloaded the app today", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException | PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public final void onResult(String token) {
        ((JsonPostRequest)state).token = token;
        // For this role, owner holds the target URL and state holds the pending JsonPostRequest.
        String url = (String)owner;
        JsonPostRequest request = (JsonPostRequest)state;
        SignedJsonObjectRequest signedRequest = new SignedJsonObjectRequest(request, url, (JSONObject)request.payload, new routing.RequestCallback(request, 19), new ResponseHandler(request, 21));
        Context context = (Context)request.context;

        ResponseHandler handler;
        // Locking on the class keeps concurrent callers from creating two queue handlers; the
        // first caller's context is the one the shared instance is built with.
        synchronized (ResponseHandler.class) {
            if (ResponseHandler.instance == null) {
                ResponseHandler.instance = new ResponseHandler(context, 0);
            }

            handler = ResponseHandler.instance;
        }

        handler.addToQueue(signedRequest);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Kind 0 prints the wrapped map; every other kind uses Object's form.
                return ((Map)owner).toString();

            default:
                return super.toString();
        }
    }
}
