package callback;

import android.util.Log;

import network.RequestError;

/** Merged error callback: 22 is a failed task-detail request of the in-progress screen (logged). */
public final class ErrorListener implements network.ErrorListener {
    public final Object target;
    public final int mode;

    public ErrorListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onErrorResponse(RequestError error) {
        switch (mode) {
            case 22:
                Log.d("Dynamic_RESPONSE", error.getMessage() + " failed");
                return;
            default:
                return;
        }
    }
}
