// Stand-in for a library singleton in o.
package b5;

public class n_2 {
    public static final n_2 o = new n_2();
}
