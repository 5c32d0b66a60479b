// Stand-in for Google Sign-In: GoogleSignInClient. Its intent opens the stand-in account screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class).putExtra(SignInHubActivity.CLIENT_ID, options.serverClientId);
    }

    /**
     * Clears nothing, unlike the real client, which forgets the signed-in account.
     */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
