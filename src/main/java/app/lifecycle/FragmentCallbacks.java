/*
 * Holds the fragment names and listener that ActivityLifecycleForwarder registers for each
 * fragment activity; it has no behavior of its own.
 */
package app.lifecycle;

import java.util.List;

import app.events.ActivityEventListener;

public final class FragmentCallbacks {
    public final ActivityEventListener listener;
    public final List names;

    public FragmentCallbacks(List names, ActivityEventListener listener) {
        this.names = names;
        this.listener = listener;
    }
}
