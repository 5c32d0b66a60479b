// Stand-in for a Kotlin-style string concat helper.
package text;

public class Strings {
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
