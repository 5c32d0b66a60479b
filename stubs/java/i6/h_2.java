// Stand-in for Play services logger tagged by service name.
package i6;

public class h_2 {
    public final String a;

    public h_2(String tag) {
        a = tag;
    }
}
