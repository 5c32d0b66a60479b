/*
 * Robolectric tests for two helpers. TaskDispatcher posts deliveries to the main looper and keeps
 * their order. HttpErrorReader builds its failure message from the status code and error body, and
 * disconnects the connection only when closed. Events from the requests and the fake connection
 * are collected in one list so their order can be asserted.
 */
package app.core;

import static org.junit.Assert.*;

import android.os.*;
import java.io.*;
import java.net.*;
import java.util.*;
import network.RequestError;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import requests.*;

@RunWith(RobolectricTestRunner.class)
public class CoreLibraryPartsTest {
    /**
     * A shared, ordered log filled by Recorded requests and by the fake connection's disconnect.
     */
    final List<Object> seen = new ArrayList<>();

    /**
     * Replaces the delivery hooks with log entries. The expected list shows finish being called
     * with the tag "done".
     */
    class Recorded extends QueuedRequest {
        @Override public void deliverResponse(Object response) { seen.add("response " + response); }
        @Override public void deliverError(RequestError error) { seen.add("error " + error.getCause().getMessage()); }
        @Override public void finish(String tag) { seen.add("finish " + tag); }
    }

    @Test
    public void deliveryHandsResultsOverOnTheMainLooper() {
        TaskDispatcher delivery = new TaskDispatcher(new Handler(Looper.getMainLooper()));
        Recorded request = new Recorded();
        // The third argument is a Runnable. The expected order shows it runs after the response is
        // delivered and the request finished.
        delivery.deliverResponse(request, new RequestResult("ok"), new androidx.appcompat.widget.j_2(null) {
            @Override public void run() { seen.add("then"); }
        });
        // Set at call time, before the posted delivery has run.
        assertTrue(request.responseDelivered);
        delivery.deliverError(new Recorded(), new RequestError(new IOException("offline")));
        // Nothing has been delivered yet, because both deliveries wait on the main looper.
        assertTrue(seen.isEmpty());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // One idle runs both posts in the order they were made: the full response sequence first,
        // then the error with its own finish.
        assertEquals(Arrays.asList("response ok", "finish done", "then", "error offline", "finish done"), seen);
    }

    /**
     * A fake connection with a fixed status and error body. A null body makes getErrorStream
     * return null. disconnect is logged so the test can see when close happens.
     */
    HttpURLConnection connection(int code, String body) throws IOException {
        return new HttpURLConnection(new URL("http://127.0.0.1:8765/x")) {
            @Override public int getResponseCode() { return code; }
            @Override public InputStream getErrorStream() { return body == null ? null : new ByteArrayInputStream(body.getBytes()); }
            @Override public void disconnect() { seen.add("disconnect"); }
            @Override public boolean usingProxy() { return false; }
            @Override public void connect() {}
        };
    }

    @Test
    public void errorReaderReportsFailedFetches() throws IOException {
        // A success code such as 204 gives no message.
        assertNull(new HttpErrorReader(connection(204, "")).getErrorMessage());
        HttpErrorReader failed = new HttpErrorReader(connection(404, "no\nsuch"));
        // The message is the URL and code followed by a newline, then each body line with its own
        // newline appended.
        assertEquals("Unable to fetch http://127.0.0.1:8765/x. Failed with 404\nno\nsuch\n", failed.getErrorMessage());
        failed.close();
        // Only close disconnected. Building the two readers did not.
        assertEquals(Arrays.asList("disconnect"), seen);
    }

    @Test
    public void errorReaderReportsFailuresWithoutABody() throws IOException {
        // With no error stream, the message stops after the status line.
        assertEquals("Unable to fetch http://127.0.0.1:8765/x. Failed with 500\n", new HttpErrorReader(connection(500, null)).getErrorMessage());
    }
}
