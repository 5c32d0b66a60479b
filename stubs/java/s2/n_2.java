// Stand-in for Volley: Response.Listener under its obfuscated name; its method is f.
package s2;

public interface n_2 extends network.TaskSink {
    void f(Object response);

    @Override
    default void onResult(Object response) {
        f(response);
    }
}
