// Stand-in for Firebase: FirebaseTooManyRequestsException.
package l6;

public class l_2 extends i_2 {
    public l_2(String message) {
        super(message);
    }
}
