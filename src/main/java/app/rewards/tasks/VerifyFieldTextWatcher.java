/*
 * Reacts to typing on VerifyPayTmWalletActivity, with one watcher per field and an int mode naming
 * that field. Only onTextChanged does any work. For the number field it flags an over-long phone
 * number on the input layout, and for the code fields it moves focus forward once a field gets
 * text.
 */
package app.rewards.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;

public final class VerifyFieldTextWatcher implements TextWatcher {
    public final VerifyPayTmWalletActivity activity;
    public final int mode;

    public VerifyFieldTextWatcher(VerifyPayTmWalletActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    // mode 0 checks the number length, modes 1-5 move focus to the next code field
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        VerifyPayTmWalletActivity activity = this.activity;
        switch (mode) {
            case 0:

                // Reads paytmNumber itself rather than charSequence; more than 10 characters shows
                // Invalid Number, so 11 digits raise the flag and 10 or fewer clear the helper
                // text.
                if (activity.paytmNumber.getText().toString().length() > 10) {
                    activity.inputLayout.setHelperTextEnabled(true);
                    activity.inputLayout.setHelperText("Invalid Number");
                } else {activity.inputLayout.setHelperTextEnabled(false);}
                return;
            case 1:
                // A field holding only whitespace does not move focus forward.
                if (!charSequence.toString().trim().isEmpty()) {
                    activity.otpInput2.requestFocus();
                }
                return;
            case 2:
                if (!charSequence.toString().trim().isEmpty()) {
                    activity.otpInput3.requestFocus();
                }
                return;
            case 3:
                if (!charSequence.toString().trim().isEmpty()) {
                activity.otpInput4.requestFocus();}
                return;
            case 4:
                if (!charSequence.toString().trim().isEmpty()) {

                    activity.otpInput5.requestFocus();
                }
                return;
            // Covers mode 5 and any unlisted value, so such a watcher always moves focus to
            // otpInput6.
            default:
                if (!charSequence.toString().trim().isEmpty()) {       activity.otpInput6.requestFocus();

                }

        }
    }
}
