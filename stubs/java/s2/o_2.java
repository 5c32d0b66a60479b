// Stand-in for Volley: Response.ErrorListener under its obfuscated name; its method is c.
package s2;

import network.RequestError;

public interface o_2 extends network.ResponseListener {
    void c(RequestError error);

    @Override
    default void onResponse(RequestError error) {
        c(error);
    }
}
