// Stand-in for Firebase Auth: AuthCredential, the base of the Google (r6.r_2) and phone (PhoneAuthCredential) credentials.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
