// Stand-in for Firebase TokenRefresher: backoff state and the scheduled refresh.
package tokens;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TokenRefresher {
    public static final Logger logger = new Logger();
    public long delaySeconds = 30;
    public long nextRefreshTime;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;

    public static class Logger {
        public void v(String msg) {
            Log.v("TokenRefresher", msg);
        }
    }
}
