// Stand-in for Glide BytesResource.
package f3;

import y2.f0_2;

public class y_2 implements f0_2 {
    public final byte[] a;

    public y_2(byte[] bytes) {
        // Null bytes are accepted here; Glide's BytesResource rejects null.
        a = bytes;
    }

    @Override
    public Object b() {
        return a;
    }
}
