// Stand-in for Firebase: FirebaseException.
package l6;

public class i_2 extends Exception {
    public i_2(String message) {
        super(message);
    }
}
