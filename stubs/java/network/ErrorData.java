// Stand-in for Volley: NetworkResponse, an HTTP answer (status, body, headers).
package network;

import java.util.Map;

public class ErrorData {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public ErrorData(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
