/*
 * Handles taps on the button rows of the app detail screens. Only mode 3 acts: a row labelled
 * "Open in PlayStore" opens the store page for the package held in the adapter's header. Any other
 * label launches that package if it is installed, or shows a toast if it is not. Any other mode
 * does nothing.
 */
package app.tasks2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import models.ButtonItem;

/** Click listener of the app detail screens' button rows: mode picks the behaviour for target and item. */
public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    public ButtonClickListener(int mode, Object target, Object item) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3:
                // Button row of the app detail screens; the button adapter holds the package name in header
                SplitTaskAdapter adapter = (SplitTaskAdapter) target;
                // The adapter's header holds the package name that both actions use.
                String pkg = adapter.header;
                // The literal is compared against the label, so a null label takes the launch
                // branch instead of throwing.
                if ("Open in PlayStore".equals(((ButtonItem) item).label)) {
                    try {
                        // The market scheme needs a store app to handle it. Without one,
                        // startActivity throws ActivityNotFoundException.
                        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                    } catch (ActivityNotFoundException e) {
                        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                    }
                } else {
                    // Returns null when the package is not installed or has no launcher activity,
                    // and that case leads to the toast.
                    Intent launch = adapter.context.getPackageManager().getLaunchIntentForPackage(pkg);
                    if (launch != null) {
                        adapter.context.startActivity(launch);
                    } else {
                        Toast.makeText(adapter.context, "Please install the app first", Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            default:
                return;
        }
    }
}
