// Stand-in for Firebase component factory tagged with the component name.
package y7;

import t6.c_2;

public class d_2 {
    public final String a;
    public final c_2 b;

    public d_2(String name, int kind, c_2 component) {
        a = name;
        b = component;
    }
}
