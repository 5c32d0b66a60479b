/*
 * Background IntentService that shows a long "Check" toast, using the application context stored
 * in MVNotificationManager, and does not read the intent it receives.
 */
package com.privitro.multivariate_core.notifications;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public final class MVNotificationIntentService extends IntentService {
    /**
     * The no-argument constructor is what Android calls when it creates the service from the
     * manifest. The name labels the worker thread.
     */
    public MVNotificationIntentService() {
        super("MVNotificationIntentService");
    }

    public MVNotificationIntentService(String name) {
        super(name);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Application application = MVNotificationManager.INSTANCE.getApplication();
        Context context = application == null ? null : application.getApplicationContext();
        Toast.makeText(context, "Check", Toast.LENGTH_LONG).show();
    }
}
