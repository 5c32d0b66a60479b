// Stand-in for Volley: Request. The queue's worker sends it over HTTP and parses the answer on its thread; the
// main looper hands the result over (QueuedRequest.deliver).
package network;

import java.util.HashMap;
import java.util.Map;

import requests.QueuedRequest;

public abstract class Request extends QueuedRequest implements Comparable<Request> {
    public final String method;
    public final String url;
    public final ErrorListener errorListener;
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache;
    public RetryPolicy retryPolicy;

    protected Request(String method, String url, ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /** Runs on the worker thread; a thrown exception is delivered as a RequestError. */
    public abstract Object parseNetworkResponse(ErrorData response) throws Exception;

    @Override
    public void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    @Override
    public void finish(String tag) {
        addMarker(tag);
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    @Override
    public int compareTo(Request other) {
        return Integer.compare(sequence, other.sequence);
    }
}
