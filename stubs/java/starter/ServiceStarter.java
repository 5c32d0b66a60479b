// Stand-in for AndroidX ContextCompat (startForegroundService, getNoBackupFilesDir).
package starter;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Calls the platform methods directly, without ContextCompat's fallbacks for older API levels.
 */
public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
