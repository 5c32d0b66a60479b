// Stand-in for AndroidX CallbackToFutureAdapter.SafeFuture's delegate.
package app.concurrent;

import app.futures.BaseFuture;

public class TaskFuture extends BaseFuture {
    public static int state;
}
