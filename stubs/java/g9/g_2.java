// Stand-in for Kotlin ArraysKt: A = copyOfRange.
package g9;

import java.util.Arrays;

public class g_2 {
    public static byte[] A(int from, byte[] array, int to) {
        return Arrays.copyOfRange(array, from, to);
    }
}
