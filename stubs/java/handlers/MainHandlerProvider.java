// Stand-in for AndroidX core: HandlerCompat.createAsync (API 28+).
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
