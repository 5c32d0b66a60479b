// Stand-in for Firebase Auth: PhoneAuthCredential (made by PhoneAuthProvider.getCredential).
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    public final String verificationId, smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
