package app.rewards.tasks;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/** Text watcher of the review screen's feedback box: target is the screen, mode picks the behaviour. */
public final class FeedbackTextWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public FeedbackTextWatcher(Object target, int mode) {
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
