// Stand-in for Play services Tasks: CancellationTokenSource.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken();

    public CancellationToken getToken() { return token; }

    public void cancel() {
        if (token.requested) return;
        token.requested = true;
        for (Runnable r : token.listeners) r.run();
    }
}
