// Stand-in for okio ByteString: bytes l, cached utf8 in m.
package oa;

public class k_2 {
    public final byte[] l;
    public String m;

    public k_2(byte[] data) {
        l = data;
    }
}
