/*
 * Builds a readable message for an HTTP response that did not succeed, and disconnects the
 * connection it holds when closed. getErrorMessage reads the status code; for anything outside 2xx
 * it combines the URL, the code and the error body that readErrorStream collects. The static
 * readErrorStream can also be used on its own with any HttpURLConnection.
 */
package app.core;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logs;

/** 网络请求错误处理 */
public final class HttpErrorReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Reads the whole error body line by line, ending every line with '\n', or "" when the server
     * sent none; any failure, including a checked IOException, is rethrown unchecked through
     * sneakyThrow.
     */
    public static String readErrorStream(HttpURLConnection http) {
        try {
            // getErrorStream returns null when there is no error body, which is turned into an
            // empty string here rather than an exception.
            InputStream errorStream = http.getErrorStream();
            if (errorStream == null) {
                return "";
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            String line;
            StringBuilder str = new StringBuilder();
            try {
                while ((line = reader.readLine()) != null) {
                    str.append(line).append('\n');
                }
            } finally {
                // Close failures are swallowed so they cannot replace the text already read or an
                // exception thrown by the read loop.
                try {
                    reader.close();
                } catch (Exception ignore) {
                }
            }
            return str.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        boolean successCode;
        try {
            // Integer division keeps only the hundreds digit: 204 / 100 == 2 counts as success,
            // 404 / 100 == 4 does not. An IOException here also counts as failure.
            successCode = (connection.getResponseCode() / 100 == 2);
        } catch (IOException ignore) {
            successCode = false;
        }
        String message;
        try {
            // On success the result is null; otherwise it reads like "Unable to fetch <url>.
            // Failed with 500", then a newline and the body.
            message = successCode ? null : "Unable to fetch " + connection.getURL() + ". Failed with " + connection.getResponseCode() + "\n"
                    + readErrorStream(connection);
        } catch (IOException e) {
            Logs.warn("get error failed ", e);
            // If reading the status code throws at this point, the exception's own message is
            // returned instead, and that message may be null.
            message = e.getMessage();
        }
        return message;
    }

    @Override
    public final void close() {
        connection.disconnect();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged while the
        // compiler sees no checked exception. The RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
