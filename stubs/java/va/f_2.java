// Stand-in for Retrofit's CallAdapter under its obfuscated name: a = adapt, b = responseType.
package va;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public interface f_2 extends CallAdapter {
    Object a(z_2 call);

    Type b();

    @Override
    default Object adapt(Call call) {
        return a(new z_2(call));
    }

    @Override
    default Type responseType() {
        return b();
    }
}
