// Stand-in for Kotlin Charsets: a = UTF-8.
package w9;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
