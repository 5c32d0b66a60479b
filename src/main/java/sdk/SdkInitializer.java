package sdk;

import android.app.Application;
import android.content.Context;

import com.privitro.multivariate_core.MultivariateAPI;
import com.privitro.multivariate_core.notifications.MVNotificationManager;

import earn.reward.swing.R;

/**
 * Starts the analytics/push SDK with the app's settings; createInstance keeps the first instance,
 * so later calls change nothing. The SDK's push channel is made here, before any push is posted.
 */
public final class SdkInitializer {
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        MultivariateAPI.Companion.createInstance(app, app.getString(R.string.multivariate_host),
                app.getString(R.string.multivariate_token), false, null);
        MVNotificationManager.init(app);
    }
}
