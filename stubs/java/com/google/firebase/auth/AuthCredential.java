// Stand-in for Firebase Auth: AuthCredential, the base of GoogleAuthCredential and PhoneAuthCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
