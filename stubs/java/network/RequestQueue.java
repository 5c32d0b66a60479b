// Stand-in for Volley: RequestQueue. There is no cache: the cache queue's thread passes requests on to the
// network queue, whose threads send them with HttpURLConnection; answers go to the main looper through the
// response delivery (TaskDispatcher on a main-looper Handler).
package network;

import android.os.Handler;
import android.os.Looper;

import app.core.TaskDispatcher;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.TreeMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import requests.RequestResult;

/**
 * Requests taken from the cache queue go straight to the network queue. There, four daemon threads
 * each loop: they send with HttpURLConnection and post the parsed result or error to the main
 * looper. Unlike Volley, no response is stored in or served from a cache.
 */
public class RequestQueue {
    public final Set<Request> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final PriorityBlockingQueue<Request> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request> networkQueue = new PriorityBlockingQueue<>();
    public final TaskDispatcher delivery = new TaskDispatcher(new Handler(Looper.getMainLooper()));

    public void start() {
        worker("cache", () -> networkQueue.add(cacheQueue.take()));
        for (int i = 0; i < 4; i++) {
            worker("network-" + i, () -> dispatch(networkQueue.take()));
        }
    }

    private interface Step {
        void run() throws InterruptedException;
    }

    private static void worker(String name, Step step) {
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    step.run();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "RequestQueue-" + name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Hook called when a request is added (Volley's request event listeners); none are kept. */
    public void onRequestQueued() {
    }

    void finish(Request request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    void dispatch(Request request) {
        request.addMarker("network-queue-take");
        try {
            ErrorData answer = send(request);
            if (answer.statusCode < 200 || answer.statusCode > 299) {
                throw new RequestError(answer);
            }
            delivery.deliverResponse(request, new RequestResult(request.parseNetworkResponse(answer)), null);
        } catch (RequestError e) {
            delivery.deliverError(request, e);
        } catch (Exception e) {
            delivery.deliverError(request, new RequestError(e));
        }
    }

    /**
     * Only a socket timeout is retried, and every attempt uses the same timeout. Volley also
     * retries auth failures and grows the timeout by a backoff multiplier. With no policy set, a
     * single attempt is made.
     */
    static ErrorData send(Request request) throws Exception {
        RetryPolicy policy = request.retryPolicy == null ? new RetryPolicy(0) : request.retryPolicy;
        for (int attempt = 0; ; attempt++) {
            try {
                return open(request, policy.timeoutMs);
            } catch (SocketTimeoutException e) {
                if (attempt >= policy.maxRetries) {
                    throw e;
                }
                request.addMarker("socket-retry");
            }
        }
    }

    private static ErrorData open(Request request, int timeoutMs) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = new byte[0];
            if (in != null) {
                try (InputStream stream = in) {
                    data = stream.readAllBytes();
                }
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), String.join(",", header.getValue()));
                }
            }
            return new ErrorData(code, data, headers);
        } finally {
            connection.disconnect();
        }
    }
}
