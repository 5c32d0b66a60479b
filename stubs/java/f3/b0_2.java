// Stand-in for Glide ByteBuffer MediaDataSource.
package f3;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

public class b0_2 extends MediaDataSource {
    public final ByteBuffer a;

    public b0_2(ByteBuffer buffer) {
        a = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= a.limit()) return -1;
        int n = (int) Math.min(size, a.limit() - position);
        ByteBuffer d = a.duplicate();
        d.position((int) position);
        d.get(buffer, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return a.limit();
    }

    @Override
    public void close() {
    }
}
