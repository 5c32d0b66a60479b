// Stand-in for the outlined helpers that R8 put under AndroidX Activity's obfuscated name b_2 (string joins, a cast check).
package androidx.activity;

public final class b_2 {
    /** A value of a type that has no instances in this build: only null passes. */
    public static void u(Object value) {
        if (value != null) {
            throw new ClassCastException(value.getClass().getName());
        }
    }

    public static String l(StringBuilder sb, String value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String h(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
