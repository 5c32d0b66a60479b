// Stand-in for Volley: Response.ErrorListener under another name; its error method is onErrorResponse.
package app.network;

import network.RequestError;

public interface VolleyErrorListener extends network.ResponseListener {
    void onErrorResponse(RequestError error);

    @Override
    default void onResponse(RequestError error) {
        onErrorResponse(error);
    }
}
