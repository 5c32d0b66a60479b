// Stand-in for OkHttp CipherSuite: its Java name; c = the suites by name.
package ba;

import java.util.LinkedHashMap;

public class h_2 {
    public static final LinkedHashMap c = new LinkedHashMap();
    public final String a;

    public h_2(String javaName) {
        a = javaName;
    }
}
