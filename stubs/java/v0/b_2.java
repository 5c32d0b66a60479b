// Stand-in for Glide ByteBufferUtil.SafeArray: a = offset, b = limit, c = array.
package v0;

public class b_2 {
    public final int a, b;
    public final Object c;

    public b_2(byte[] array, int offset, int limit) {
        c = array;
        a = offset;
        b = limit;
    }
}
