/*
 * Sends the POST of a JsonPostRequest. The token is not copied; it is read from the owning
 * JsonPostRequest each time the headers are built, so it must be stored there before this request
 * is queued. The payload goes out as UTF-8 JSON, and the answer is decoded with
 * SignedJsonArrayRequest.text and parsed into a JSONObject.
 */
package app.request;

import app.net.JsonPostRequest;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import network.ErrorData;
import network.Request;
import network.ErrorListener;
import network.ResponseListener;

import org.json.JSONObject;

/** The POST of a JsonPostRequest: its payload as JSON, its token as "Authorization: Bearer <token>"; answer: JSONObject. */
public final class SignedJsonObjectRequest extends Request {
    public final JsonPostRequest request;
    public final JSONObject payload;
    public final ResponseListener listener;

    public SignedJsonObjectRequest(JsonPostRequest request, String url, JSONObject payload, ResponseListener listener, ErrorListener errorListener) {
        super("POST", url, errorListener);
        this.request = request;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Reads request.token at the moment the headers are built. A null token leaves out the
        // Authorization header.
        return SignedJsonArrayRequest.sign(super.getHeaders(), request.token);
    }

    @Override
    public byte[] getBody() {
        // The body is the payload's JSON text, so {"a":1} is sent as those seven bytes in UTF-8.
        return payload.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Object parseNetworkResponse(ErrorData response) throws Exception {
        // Uses the same charset handling as the GET requests. A body that is not a JSON object
        // throws here.
        return new JSONObject(SignedJsonArrayRequest.text(response));
    }

    @Override
    public void deliverResponse(Object response) {
        listener.onResponse(response);
    }
}
