// Stand-in for Google Sign-In: GoogleSignIn. The account comes from the stand-in screen's result; its ID token
// is an unsigned JWT whose payload holds sub, email and aud.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(SignInHubActivity.EMAIL);
        if (email == null) return Tasks.forException(new ApiException(12501, "Sign in cancelled"));
        // The id is a name-based UUID of the lowercased email, unlike the real account id, which
        // Google assigns to the account.
        String id = UUID.nameUUIDFromBytes(email.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString();
        String token = null;
        String clientId = data.getStringExtra(SignInHubActivity.CLIENT_ID);
        if (clientId != null) {
            try {
                token = "eyJhbGciOiJub25lIn0." + Base64.encodeToString(new JSONObject().put("sub", id).put("email", email).put("aud", clientId)
                        .toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".";
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new GoogleSignInAccount(id, email, token));
    }
}
