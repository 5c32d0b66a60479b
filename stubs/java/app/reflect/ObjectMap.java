// Stand-in for Gson's LinkedTreeMap (renamed): a map that keeps insertion order.
package app.reflect;

import java.util.LinkedHashMap;

public final class ObjectMap extends LinkedHashMap {
}
