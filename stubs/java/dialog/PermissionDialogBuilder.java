// Stand-in for AndroidX AppCompat AlertDialog.Builder (also read as setTitleText/setMessageText/setPositiveAction/build).
package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * This builds on the platform AlertDialog.Builder, so it gives framework dialogs, not AppCompat
 * ones.
 */
public class PermissionDialogBuilder extends AlertDialog.Builder {
    public PermissionDialogBuilder(Context context) {
        super(context);
    }

    public PermissionDialogBuilder setTitleText(CharSequence title) {
        setTitle(title);
        return this;
    }

    public PermissionDialogBuilder setMessageText(CharSequence message) {
        setMessage(message);
        return this;
    }

    public PermissionDialogBuilder setPositiveAction(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return create();
    }
}
