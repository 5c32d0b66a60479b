// Stand-in for Firebase: FirebaseAuthInvalidCredentialsException.
package r6;

import l6.i_2;

public class j_2 extends i_2 {
    public j_2(String message) {
        super(message);
    }
}
