// Stand-in for Glide StandardGifDecoder: d = raw data.
package v2;

import java.nio.ByteBuffer;

public class e_2 {
    public ByteBuffer d;
}
