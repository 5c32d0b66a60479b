// Stand-in for Volley: Response.Listener, a request's success callback.
package network;

public interface ResponseListener {
    void onResponse(Object response);
}
