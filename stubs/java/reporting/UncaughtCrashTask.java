// Stand-in for Crashlytics' uncaught-exception write task: records the crash.
package reporting;

import android.util.Log;

import settings.SettingsProvider;

import java.util.concurrent.Callable;

/**
 * Here call only logs and ignores the controller and settings, while Crashlytics' task writes a
 * fatal crash report to disk.
 */
public class UncaughtCrashTask implements Callable {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settings;

    public UncaughtCrashTask(CrashController controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        Log.e("FirebaseCrashlytics", "Crash on " + thread.getName() + " at " + timestamp, throwable);
        return null;
    }
}
