// Stand-in for Firebase Component: name a, interfaces b, dependencies c, instantiation d, type e, factory f, events g.
package t6;

import java.util.Set;

public class c_2 {
    public final String a;
    public final Set b, c;
    public final int d, e;
    public final Object f;
    public final Set g;

    public c_2(String name, Set interfaces, Set dependencies, int instantiation, int type, Object factory, Set events) {
        a = name;
        b = interfaces;
        c = dependencies;
        d = instantiation;
        e = type;
        f = factory;
        g = events;
    }
}
