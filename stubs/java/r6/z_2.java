// Stand-in for Firebase Auth: PhoneAuthProvider.ForceResendingToken.
package r6;

public class z_2 {
}
