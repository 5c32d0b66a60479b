/*
 * Sends authorised GET requests whose answer is a JSONArray. enqueueRequest first gets the ID
 * token asynchronously through fetchToken, and only in that callback builds the request and adds
 * it to the queue from ResponseHandler.getInstance(context). When the request runs, getHeaders
 * adds the bearer header through sign, and parseNetworkResponse decodes the body with text and
 * parses it before deliverResponse hands it to the listener. sign and text are package-level so
 * SignedJsonObjectRequest reuses them.
 */
package app.request;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.Charset;
import java.util.Map;

import network.ErrorData;
import network.Request;
import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONArray;

import com.google.firebase.auth.FirebaseUser;
import utils.CharsetUtils;

/** A GET whose answer is a JSONArray, sent with the user's ID token as "Authorization: Bearer <token>". */
public final class SignedJsonArrayRequest extends Request {
    /**
     * Fixed when the request is built. A null token means no Authorization header is sent.
     */
    public final String token;
    public final ResponseListener listener;

    public SignedJsonArrayRequest(String url, String token, ResponseListener listener, ErrorListener errorListener) {
        super("GET", url, errorListener);
        this.token = token;
        this.listener = listener;
    }

    public static void enqueueRequest(String url, Context context, ResponseListener onResponse, ErrorListener onError) {
        // The request exists only once the token callback fires, so it is queued later than this
        // call returns. The context is held until then.
        fetchToken(token -> ResponseHandler.getInstance(context).addToQueue(new SignedJsonArrayRequest(url, token, onResponse, onError)));
    }

    /** Asks Firebase for the current user's ID token and hands it on; without a user the token is null. */
    public static void fetchToken(ResultListener listener) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            listener.onResult(null);
            return;
        }
        // getIdToken(false) lets Firebase return its cached token instead of forcing a refresh.
        // When the task fails the token is null, and the request is still queued, without the
        // header.
        user.getIdToken(false).addOnCompleteListener(task -> listener.onResult(task.isSuccessful() ? task.getResult().getToken() : null));
    }

    static Map<String, String> sign(Map<String, String> headers, String token) {
        // Adds to the map it is given and returns that same map, so the base class's headers stay
        // in place.
        if (token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    static String text(ErrorData response) {
        // The charset comes from the response headers, with "utf-8" passed as the default, and the
        // bytes are decoded with it.
        return new String(response.data, Charset.forName(CharsetUtils.parseCharset(response.headers, "utf-8")));
    }

    @Override
    public Map<String, String> getHeaders() {
        return sign(super.getHeaders(), token);
    }

    @Override
    public Object parseNetworkResponse(ErrorData response) throws Exception {
        // A body that is not a JSON array makes the JSONArray constructor throw, and that
        // exception leaves through parseNetworkResponse.
        return new JSONArray(text(response));
    }

    @Override
    public void deliverResponse(Object response) {
        // The parsed JSONArray reaches the listener typed only as Object.
        listener.onResponse(response);
    }
}
