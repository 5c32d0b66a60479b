// Stand-in for Firebase: FirebaseAuthMissingActivityForRecaptchaException.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseException {
    public FirebaseAuthMissingActivityForRecaptchaException(String message) {
        super(message);
    }
}
