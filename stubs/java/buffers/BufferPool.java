// Stand-in for Glide: a model-loader cache owned by a ResponseHandler (type 8).
package buffers;

public class BufferPool {
    public final Object owner;

    public BufferPool(Object owner) {
        this.owner = owner;
    }
}
