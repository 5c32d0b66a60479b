// Stand-in for an AndroidX runtime exception base (androidx.fragment.app obfuscated name).
package androidx.fragment.app;

public class v_2 extends RuntimeException {
    public v_2() {
    }

    public v_2(String message, Throwable cause) {
        super(message, cause);
    }

    public v_2(Throwable cause) {
        super(cause);
    }
}
