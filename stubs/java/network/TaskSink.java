// Stand-in for Volley: Response.Listener, a request's success callback. Callers name its method onResult or
// onResponse; each implements one of the two and the other passes the answer on to it.
package network;

public interface TaskSink {
    default void onResult(Object response) {
        onResponse(response);
    }

    default void onResponse(Object response) {
        onResult(response);
    }
}
