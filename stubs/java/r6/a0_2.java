// Stand-in for Firebase Auth: PhoneAuthProvider.OnVerificationStateChangedCallbacks.
package r6;

public abstract class a0_2 {
    public void onCodeSent(String verificationId, z_2 token) {
    }

    public abstract void onVerificationCompleted(w_2 credential);

    public abstract void onVerificationFailed(com.google.firebase.FirebaseException exception);
}
