// Stand-in for Retrofit's Call under its obfuscated name: wraps a served retrofit2.Call; B = enqueue.
package va;

import retrofit2.Call;
import retrofit2.Callback;

public final class z_2 {
    public final Call call;

    public z_2(Call call) {
        this.call = call;
    }

    public final void B(Callback callback) {
        call.enqueue(callback);
    }
}
