// Stand-in for Firebase Auth: PhoneAuthCredential (U = PhoneAuthProvider.getCredential).
package r6;

import com.google.firebase.auth.AuthCredential;

public class w_2 extends AuthCredential {
    public final String verificationId, smsCode;

    private w_2(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public static w_2 U(String verificationId, String smsCode) {
        return new w_2(verificationId, smsCode);
    }
}
