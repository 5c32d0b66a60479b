// Stand-in for Volley: Response.ErrorListener under another name; its error method is onResponseError.
package requests;

import network.RequestError;

public interface ErrorListener extends network.ResponseListener {
    void onResponseError(RequestError error);

    @Override
    default void onResponse(RequestError error) {
        onResponseError(error);
    }
}
