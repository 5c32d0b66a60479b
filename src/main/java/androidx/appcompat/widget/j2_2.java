package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/** The app's merged text watcher under an AppCompat name: target is the screen, mode picks the behaviour. */
public final class j2_2 implements TextWatcher {
    public final Object target;
    public final int mode;

    public j2_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 5:
                // InsideAppReview feedback box: the length is checked on confirm
                Log.d("feedback_length", s.toString().trim().length() + "");
                return;
            default:
                return;
        }
    }
}
