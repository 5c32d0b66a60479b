// Stand-in for Glide ByteBufferUtil: a = temp buffer ref.
package p3;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public static final AtomicReference a = new AtomicReference();
}
