package tasks;

import com.google.android.gms.tasks.OnFailureListener;

import app.rewards.tasks.VerifyCodeClickListener;
import app.tasks.WrapperCallback;

/**
 * Failure of a Firebase task. Mode 28: the typed code was refused; as WrapperCallback.onFailure,
 * the form goes back to number entry with the boxes cleared and a toast.
 */
public final class FailureListener implements OnFailureListener {
    public final Object owner;
    public final int mode;

    public FailureListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception exc) {
        new WrapperCallback(((VerifyCodeClickListener) owner).activity.otpHelper, 25).onFailure(exc);
    }
}
