package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Connectivity changes while a screen is started. mode 0 (HomePage): going offline shows the same
 * warning as the splash screen.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int mode;

    public ConnectivityReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            Toast.makeText(context, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
        }
    }
}
