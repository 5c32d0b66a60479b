// Stand-in for a Dagger-provided value held in f.
package b5;

public class a_2 {
    public static a_2 f;
}
