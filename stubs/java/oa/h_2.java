// Stand-in for okio Buffer: U = writeByte, a0 = writeUtf8, w = readByteArray, m = size.
package oa;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class h_2 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int read;
    public long m;

    public h_2 U(int b) {
        out.write(b);
        m++;
        return this;
    }

    public h_2 a0(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        m += bytes.length;
        return this;
    }

    public byte[] w(long count) {
        byte[] r = Arrays.copyOfRange(out.toByteArray(), read, read + (int) count);
        read += (int) count;
        m -= count;
        return r;
    }
}
