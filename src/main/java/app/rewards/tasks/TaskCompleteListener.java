/*
 * Routes completion of Google Play Services tasks by kind. Kind 0 finishes Firebase sign-in: on
 * success it posts a JSON description of the device to the android users endpoint with
 * BanCheckListener as one of its callbacks, and on failure it shows the sign-in form again. Kinds
 * 1 and 2 confirm phone verification for the activity behind PhoneVerificationCallbacks or
 * VerifyCodeClickListener and leave it; kind 3 signs out from the settings screen and opens
 * SignIn. Any other kind bridges the task into a coroutine by resuming or cancelling a
 * CancellableContinuation.
 */
package app.rewards.tasks;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.SignIn;

import fragments.SettingsFragment;

import app.net.JsonPostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCompleteListener implements OnCompleteListener {
    /**
     * Picks the branch and fixes the payload type: 0 SignIn, 1 PhoneVerificationCallbacks, 2
     * VerifyCodeClickListener, 3 ScreenClickListener, any other a CancellableContinuation; a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public TaskCompleteListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                if (task.isSuccessful()) {
                    Log.d("TAG", "signInWithCredential:success");
                    SignIn signIn = (SignIn) payload;
                    JSONObject device = new JSONObject();
                    try {
                        // Each Build field is added only when non-null, so a missing field is left
                        // out of the JSON rather than sent as null.
                        String serial = Build.SERIAL;
                        if (serial != null) {
                            device.put("serial_number", serial);
                        }
                        String model = Build.MODEL;
                        if (model != null) {
                            device.put("model_name", model);
                        }
                        String buildId = Build.ID;
                        if (buildId != null) {
                            device.put("build_id", buildId);
                        }
                        String manufacturer = Build.MANUFACTURER;
                        if (manufacturer != null) {
                            device.put("manufacturer", manufacturer);
                        }
                        String brand = Build.BRAND;
                        if (brand != null) {
                            device.put("brand", brand);
                        }
                        String type = Build.TYPE;
                        if (type != null) {
                            device.put("type", type);
                        }
                        String buildUser = Build.USER;
                        if (buildUser != null) {
                            device.put("build_user", buildUser);
                        }
                        // version_code is a fixed string and is not read from the package.
                        device.put("version_code", "1");
                        String sdk = Build.VERSION.SDK;
                        if (sdk != null) {
                            device.put("sdk_version", sdk);
                        }
                        String board = Build.BOARD;
                        if (board != null) {
                            device.put("build_board", board);
                        }
                        // The brand is sent a second time under build_brand.
                        if (brand != null) {
                            device.put("build_brand", brand);
                        }
                        String host = Build.HOST;
                        if (host != null) {
                            device.put("build_host", host);
                        }
                        String fingerprint = Build.FINGERPRINT;
                        if (fingerprint != null) {
                            device.put("build_fingerprint", fingerprint);
                        }
                        String release = Build.VERSION.RELEASE;
                        if (release != null) {
                            device.put("build_version_release", release);
                        }
                    } catch (JSONException e) {
                        // A JSON error stops filling the object, but the request below is still
                        // sent with the fields added so far.
                        e.printStackTrace();
                    }
                    // Its callbacks carry the SignIn activity, with code 23 on the routing
                    // callback.
                    new JsonPostRequest(signIn.getString(R.string.Base_url) + "api/androidusers/", device, signIn, new BanCheckListener(signIn), new routing.RequestCallback(signIn, 23));
                } else {
                    Log.w("TAG", "signInWithCredential:failure", task.getException());
                    SignIn signIn2 = (SignIn) payload;
                    // The exception message is shown as-is in the toast.
                    Toast.makeText(signIn2, "Authentication Failed. Due to " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    // Hides the loading view and shows the sign-in layout and its shadow again so
                    // the user can retry.
                    signIn2.loadingView.setVisibility(View.INVISIBLE);
                    signIn2.signInLayout.setVisibility(View.VISIBLE);
                    signIn2.signInShadow.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                if (task.isSuccessful()) {
                    Log.d("number_response", "Firebase Authentication Successful");
                    try {
                        // A JSONException from this put skips the toast and the return to the
                        // previous screen.
                        new JSONObject().put("number", ((PhoneVerificationCallbacks) payload).activity.pendingNumber);
                        Toast.makeText(((PhoneVerificationCallbacks) payload).activity, "Phone Number verification successful", Toast.LENGTH_LONG).show();
                        ((PhoneVerificationCallbacks) payload).activity.onBackPressed();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // A failed verification does nothing here: no toast, and the screen stays open.
                return;
            case 2:
                if (task.isSuccessful()) {
                    Log.d("number_response", "Firebase Authentication Successful");
                    try {
                        // Same steps as kind 1, reaching the activity through
                        // VerifyCodeClickListener.
                        new JSONObject().put("number", ((VerifyCodeClickListener) payload).activity.pendingNumber);
                        Toast.makeText(((VerifyCodeClickListener) payload).activity, "Phone Number verification successful", Toast.LENGTH_LONG).show();
                        ((VerifyCodeClickListener) payload).activity.onBackPressed();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    ((SettingsFragment) ((ScreenClickListener) payload).target).auth.signOut();
                    SettingsFragment settingsFragment = (SettingsFragment) ((ScreenClickListener) payload).target;
                    settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), SignIn.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    SettingsFragment settingsFragment2 = (SettingsFragment) ((ScreenClickListener) payload).target;
                    settingsFragment2.requireActivity().finish();
                    Toast.makeText(((SettingsFragment) ((ScreenClickListener) payload).target).getContext(), "Sign out Successful", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An unsuccessful task leaves the user signed in with no message.
                return;
            default:
                // A non-null exception resumes the coroutine with a failure Result built by
                // createFailure.
                Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        ((CancellableContinuation) payload).cancel(null);
                        return;
                    } else {
                        ((CancellableContinuation) payload).resumeWith(task.getResult());
                        return;
                    }
                } else {
                    ((CancellableContinuation) payload).resumeWith(ResultKt.createFailure(exception));
                    return;
                }
        }
    }
}
