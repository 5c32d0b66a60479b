// Stand-in for Kotlin string helpers: s0 = equals (ignoreCase), K0 = startsWith.
package w9;

public class i_2 {
    public static boolean s0(String a, String b, boolean ignoreCase) {
        return a == null ? b == null : ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean K0(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
