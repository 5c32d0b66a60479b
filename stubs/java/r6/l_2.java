// Stand-in for Firebase: FirebaseAuthMissingActivityForRecaptchaException.
package r6;

import l6.i_2;

public class l_2 extends i_2 {
    public l_2(String message) {
        super(message);
    }
}
