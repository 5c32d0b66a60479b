package earn.reward.swing;

import android.app.Application;

import sdk.SdkInitializer;

/** The app's start: the SDK runs before any screen is resumed or any push token arrives. */
public class SwingApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkInitializer.init(this);
    }
}
