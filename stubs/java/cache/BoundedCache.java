// Stand-in for libphonenumber's RegexCache.LRUCache: a LinkedHashMap in access order that drops its eldest entry past maxSize.
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache {
    public final LinkedHashMap map;

    public BoundedCache(int maxSize) {
        map = new LinkedHashMap(maxSize * 4 / 3 + 1, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > maxSize;
            }
        };
    }

    public final synchronized void put(Object key, Object value) {
        map.put(key, value);
    }
}
