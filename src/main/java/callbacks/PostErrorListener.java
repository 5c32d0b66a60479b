package callbacks;

import android.util.Log;

import network.RequestError;
import network.ErrorListener;

/**
 * Error listener of the background tracker's use-track/keep-track posts: the task stays pending
 * and the next tick tries again.
 */
public final class PostErrorListener implements ErrorListener {
    public final Object target;
    public final int mode;

    public PostErrorListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        Log.e("SERVICE", "track post failed: " + error);
    }
}
