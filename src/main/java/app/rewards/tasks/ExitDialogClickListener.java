/*
 * Finishes the splash activity and ends the process when a dialog button is pressed; mode 0 and
 * every other mode run the same steps, so mode changes nothing.
 */
package app.rewards.tasks;

import android.content.DialogInterface;

import dialogs.DialogHost;

import earn.reward.swing.update.Ui.Splash_activity;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogHost host;

    public ExitDialogClickListener(DialogHost dialogHost, int mode) {
        this.mode = mode;
        this.host = dialogHost;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogHost host = this.host;
        switch (this.mode) {
            case 0:
                ((Splash_activity) host.activity).finish();
                // Ends the whole process, not only the activity finished just above.
                System.exit(0);
                return;
            default:
                ((Splash_activity) host.activity).finish();
                System.exit(0);
                return;
        }
    }
}
