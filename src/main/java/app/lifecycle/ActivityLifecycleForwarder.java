/*
 * Forwards Activity lifecycle callbacks to one ActivityEventListener, sending an event string such
 * as "CREATE" or "STOP" only when that string is in enabledEvents and the listener is non-null.
 * When a created activity is a FragmentActivity, it also builds a FragmentCallbacks holding the
 * fragment names and listener and adds it, wrapped, to a CopyOnWriteArrayList taken from that
 * activity's support fragment manager. It keeps that object through a weak reference so that
 * onActivityDestroyed can find the same instance by identity and remove its entry. Only CREATE and
 * SAVE_INSTANCE_STATE pass a Bundle on; the other events pass null.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n0_2;
import androidx.fragment.app.o0_2;

import app.events.ActivityEventListener;
import app.logging.DebugLogger;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Reassigned by every onActivityCreated, so it follows only the most recently created
     * activity; it wraps null when that activity was not a FragmentActivity.
     */
    public WeakReference fragmentCallbacks;
    public final ActivityEventListener listener;
    /**
     * Handed unchanged to each FragmentCallbacks and not read anywhere else in this class.
     */
    public final List fragmentNames;
    /**
     * Matched with contains; an event missing here is still logged but not forwarded, e.g.
     * ["CREATE","DESTROY"] makes pause, resume, start, stop and save-state log only.
     */
    public final List enabledEvents;

    /**
     * Stores the references as given, with no copy or null check; enabledEvents must be non-null
     * because every callback calls contains on it.
     */
    public ActivityLifecycleForwarder(ActivityEventListener listener,
                                      List fragmentNames,
                                      List enabledEvents) {
        this.listener = listener;
        this.fragmentNames = fragmentNames;
        this.enabledEvents = enabledEvents;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Stays null for activities that are not FragmentActivity, so the weak reference below
        // wraps null and onActivityDestroyed later skips unregistering.
        FragmentCallbacks fragmentCallbacks = null;
        ActivityEventListener listener = this.listener;
        if (activity instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            fragmentCallbacks = new FragmentCallbacks(fragmentNames, listener);
            // Register the callbacks with the fragment manager's lifecycle dispatcher
            ((CopyOnWriteArrayList) supportFragmentManager.m.l).add(new n0_2(fragmentCallbacks));
        }
        // Set even when null, which drops any reference kept for an earlier activity.
        this.fragmentCallbacks = new WeakReference(fragmentCallbacks);
        String message = "onActivityCreated >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        // The bundle here is the saved state given to onActivityCreated, which Android passes as
        // null on a fresh creation.
        if (this.enabledEvents.contains("CREATE") && listener != null) {
            listener.onReceiveActivityEvent(activity, "CREATE", bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        WeakReference weakReference = this.fragmentCallbacks;
        if (weakReference != null) {
            FragmentCallbacks fragmentCallbacks = (FragmentCallbacks) weakReference.get();
            // Both checks are needed: the referent may already be cleared, and
            // getSupportFragmentManager exists only on FragmentActivity.
            if (fragmentCallbacks != null && (activity instanceof FragmentActivity)) {
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                o0_2 dispatcher = supportFragmentManager.m;
                // Unregister the callbacks registered in onActivityCreated
                synchronized ((CopyOnWriteArrayList) dispatcher.l) {
                    // Size is read inside the lock, and the scan removes only the first entry
                    // whose a field is this exact object, compared with == rather than equals.
                    int size = ((CopyOnWriteArrayList) dispatcher.l).size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        if (((n0_2) ((CopyOnWriteArrayList) dispatcher.l).get(i)).a == fragmentCallbacks) {
                            ((CopyOnWriteArrayList) dispatcher.l).remove(i);
                            // Stopping right after remove avoids reading past the shrunken list,
                            // since size was taken before removal.
                            break;
                        }
                        i++;
                    }
                }
            }
            // Cleared whether or not an entry was found, so a second destroy with no new creation
            // in between sees a null referent and skips the scan.
            WeakReference weakReference2 = this.fragmentCallbacks;
            if (weakReference2 != null) {
                weakReference2.clear();
            }
        }
        String message = "onActivityDestroyed >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        // Android gives no bundle on destroy, so null is forwarded.
        if (this.enabledEvents.contains("DESTROY")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "DESTROY", null);
            }
        }
    }

    /**
     * Pause, resume, start and stop differ only in their event string; each checks enabledEvents
     * before testing the listener for null.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        String message = "onActivityPaused >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        if (this.enabledEvents.contains("PAUSE")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "PAUSE", null);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        String message = "onActivityResumed >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        if (this.enabledEvents.contains("RESUME")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "RESUME", null);
            }
        }
    }

    /**
     * The bundle is the outgoing state the activity is saving into, passed to the listener as the
     * same object.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        String message = "onActivitySaveInstanceState >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        if (this.enabledEvents.contains("SAVE_INSTANCE_STATE")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "SAVE_INSTANCE_STATE", bundle);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String message = "onActivityStarted >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        if (this.enabledEvents.contains("START")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "START", null);
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String message = "onActivityStopped >>> " + activity;
        if (DebugLogger.enabled) {
            Log.d(DebugLogger.tag, ">> ".concat(message));
        }
        if (this.enabledEvents.contains("STOP")) {
            ActivityEventListener activityEventListener = this.listener;
            if (activityEventListener != null) {
                activityEventListener.onReceiveActivityEvent(activity, "STOP", null);
            }
        }
    }
}
