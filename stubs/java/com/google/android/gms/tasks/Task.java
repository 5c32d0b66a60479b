// Stand-in for Play services Tasks: Task. A small real task: listeners run on the main looper (or the given executor) once complete.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<TResult> {
    static final Executor MAIN = r -> new Handler(Looper.getMainLooper()).post(r);
    private boolean complete, canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() { return complete; }
    public synchronized boolean isCanceled() { return canceled; }
    public synchronized boolean isSuccessful() { return complete && !canceled && exception == null; }
    public synchronized Exception getException() { return exception; }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (canceled) throw new CancellationException("Task is already canceled.");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public <X extends Throwable> TResult getResult(Class<X> type) throws X {
        Exception e = getException();
        if (type.isInstance(e)) throw type.cast(e);
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> l) { return addOnCompleteListener(MAIN, l); }
    public Task<TResult> addOnCompleteListener(Activity a, OnCompleteListener<TResult> l) { return add(MAIN, a, () -> l.onComplete(this)); }
    public Task<TResult> addOnCompleteListener(Executor ex, OnCompleteListener<TResult> l) { return add(ex, null, () -> l.onComplete(this)); }
    public Task<TResult> addOnFailureListener(OnFailureListener l) { return addOnFailureListener(null, l); }
    public Task<TResult> addOnFailureListener(Activity a, OnFailureListener l) { return add(MAIN, a, () -> { if (exception != null) l.onFailure(exception); }); }

    // An activity-scoped listener is dropped once its activity is destroyed.
    private Task<TResult> add(Executor ex, Activity a, Runnable r) {
        // Only a destroyed activity drops the listener, unlike Play services, which removes
        // activity-scoped listeners at the activity's onStop.
        Runnable run = () -> ex.execute(() -> { if (a == null || !a.isDestroyed()) r.run(); });
        synchronized (this) {
            if (!complete) { pending.add(run); return this; }
        }
        run.run();
        return this;
    }

    boolean finish(TResult r, Exception e, boolean cancel) {
        List<Runnable> todo;
        synchronized (this) {
            if (complete) return false;
            complete = true; result = r; exception = e; canceled = cancel;
            todo = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable run : todo) run.run();
        return true;
    }
}
