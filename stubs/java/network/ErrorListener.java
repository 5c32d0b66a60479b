// Stand-in for Volley: Response.ErrorListener, a request's error callback.
package network;

public interface ErrorListener {
    void onErrorResponse(RequestError error);
}
