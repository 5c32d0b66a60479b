package app.tasks2;

import network.ResponseListener;

/** Response listener of track posts: 29 is the answer of a track post made by a button-row adapter, handled as ApiErrorCallback 0. */
public final class TrackResponseListener implements ResponseListener {
    public final Object target;
    public final int mode;

    public TrackResponseListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 29:
                new ApiErrorCallback(target, 0).onResponse(response);
                return;
            default:
                return;
        }
    }
}
