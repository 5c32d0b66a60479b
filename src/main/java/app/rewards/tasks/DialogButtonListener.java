/*
 * Handles a dialog button, with its behaviour chosen by the action code given at construction. The
 * same ActivityContext is cast to a different screen type for each code. Code 0 expects a HomePage
 * and opens the system usage-access settings. Any other code expects a TransferToPayTm, goes back
 * to HomePage and closes the transfer screen. Both paths dismiss the dialog first.
 */
package app.rewards.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import e.ActivityContext;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.TransferToPayTm;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ActivityContext activity;

    public DialogButtonListener(ActivityContext activityContext, int i) {
        this.action = i;
        this.activity = activityContext;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        ActivityContext activityContext = this.activity;
        switch (i2) {
            case 0:
                dialogInterface.dismiss();
                // The cast throws ClassCastException if code 0 is paired with any activity other
                // than HomePage.
                Context applicationContext = ((HomePage) activityContext).getApplicationContext();
                Intent settingsIntent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // NEW_TASK is required when starting an activity from the application context.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(settingsIntent);
                break;
            default:
                dialogInterface.dismiss();
                // The default branch needs a TransferToPayTm; any other activity fails this cast.
                TransferToPayTm transferToPayTm = (TransferToPayTm) activityContext;
                Intent intent = new Intent(transferToPayTm, HomePage.class);
                // NEW_TASK plus CLEAR_TOP brings back an existing HomePage and closes
                // the screens above it. finish() then removes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                transferToPayTm.startActivity(intent);
                // finish runs after startActivity, so the new HomePage is already requested before
                // this screen goes away.
                transferToPayTm.finish();
                break;
        }
    }
}
