// Stand-in for Lottie's Logger: warnings go to the log.
package logging;

import android.util.Log;

public class Logs {
    public static void warn(String msg, Throwable t) {
        Log.w("LOTTIE", msg, t);
    }
}
