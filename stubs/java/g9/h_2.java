// Stand-in for Kotlin collectionSizeOrDefault (p0).
package g9;

import java.util.Collection;

public class h_2 {
    public static int p0(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
