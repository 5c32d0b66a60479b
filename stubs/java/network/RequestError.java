// Stand-in for Volley: VolleyError; response is the HTTP answer when the server sent one.
package network;

public class RequestError extends Exception {
    public final ErrorData response;

    public RequestError(ErrorData response) {
        super("HTTP " + response.statusCode);
        this.response = response;
    }

    public RequestError(Throwable cause) {
        super(cause);
        this.response = null;
    }
}
