package app.net;

import android.content.Context;

import app.reflect.ReviewHelper;
import app.request.SignedJsonArrayRequest;

import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONObject;

/**
 * The app's JSON POST (answer: JSONObject). The constructor sends it: it fetches the ID token, which
 * ReviewHelper.onResult(token) stores here before it queues a SignedJsonObjectRequest.
 */
public final class JsonPostRequest {
    public final JSONObject payload;
    public final Context context;
    public final ResponseListener responseListener;
    public final ErrorListener errorListener;
    public String token;

    public JsonPostRequest(String url, JSONObject payload, Context context, ResponseListener responseListener, ErrorListener errorListener) {
        this.payload = payload;
        this.context = context;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
        SignedJsonArrayRequest.fetchToken(new ReviewHelper(1, this, url));
    }
}
