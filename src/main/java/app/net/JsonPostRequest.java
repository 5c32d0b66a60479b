package app.net;

import android.content.Context;
import android.util.Log;

import app.reflect.ReviewHelper;
import app.request.SignedJsonArrayRequest;

import network.ResponseListener;
import network.TaskSink;

import org.json.JSONObject;

import reward.tracking.TrackingManager;

/**
 * The app's JSON POST (answer: JSONObject). The constructor sends it: it fetches the ID token, which
 * ReviewHelper.onResult(token) stores here before it queues a SignedJsonObjectRequest. Built with a
 * TrackingManager instead, the object is the success listener of a keep/use track post.
 */
public final class JsonPostRequest implements TaskSink {
    public final JSONObject payload;
    public final Context context;
    public final TaskSink responseListener;
    public final ResponseListener errorListener;
    public String token;
    public final TrackingManager manager;
    public final String packageName;
    public final String appLabel;
    public final String mode;

    public JsonPostRequest(String url, JSONObject payload, Context context, TaskSink responseListener, ResponseListener errorListener) {
        this.payload = payload;
        this.context = context;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
        this.manager = null;
        this.packageName = null;
        this.appLabel = null;
        this.mode = null;
        SignedJsonArrayRequest.fetchToken(new ReviewHelper(1, this, url));
    }

    public JsonPostRequest(TrackingManager manager, Context context, String packageName, String appLabel, String mode) {
        this.payload = null;
        this.context = context;
        this.responseListener = null;
        this.errorListener = null;
        this.manager = manager;
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.mode = mode;
    }

    @Override
    public void onResult(Object response) {
        Log.d("track_" + mode, packageName + " " + response);
    }
}
