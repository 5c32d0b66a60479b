// Stand-in for OkHttp's default charset constant (renamed).
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
}
