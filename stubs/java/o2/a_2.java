// Stand-in for Lottie JsonReader exception.
package o2;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
