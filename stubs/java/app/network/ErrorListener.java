// Stand-in for Volley: Response.ErrorListener under another name; its error method is handleError.
package app.network;

import network.RequestError;

public interface ErrorListener extends network.ResponseListener {
    void handleError(RequestError error);

    default void onErrorIgnored(RequestError error) {
    }

    @Override
    default void onResponse(RequestError error) {
        handleError(error);
    }
}
