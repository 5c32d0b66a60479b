// Stand-in for okio ByteString: bytes, cached utf8 in m, EMPTY in o.
package oa;

public class k_2 {
    public static final k_2 o = new k_2(new byte[0]);
    public final byte[] l;
    public String m;

    public k_2(byte[] data) {
        l = data;
    }
}
