// Stand-in for Glide: a pooled read buffer holder.
package buffers;

public class BufferHolder {
    public byte[] buffer;
}
