// Stand-in for a Glide executor wrapper.
package c2;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor a;

    public b_2(Executor executor, int kind) {
        a = executor;
    }
}
