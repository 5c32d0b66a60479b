// Stand-in for a pooled key/value entry of Glide's caches.
package buffers;

public class PooledEntry {
    public Object key;
    public Object value;
}
