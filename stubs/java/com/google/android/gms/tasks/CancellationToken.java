// Stand-in for Play services Tasks: CancellationToken (used by kotlinx-coroutines-play-services).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationToken {
    final List<Runnable> listeners = new ArrayList<>();
    boolean requested;

    public boolean isCancellationRequested() { return requested; }
}
