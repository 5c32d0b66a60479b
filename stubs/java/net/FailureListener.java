// Stand-in for Volley: Response.ErrorListener under another name; its error method is onError.
package net;

import network.RequestError;

public interface FailureListener extends network.ResponseListener {
    void onError(RequestError error);

    @Override
    default void onResponse(RequestError error) {
        onError(error);
    }
}
