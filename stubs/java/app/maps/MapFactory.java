// Stand-in for Gson's map constructors (renamed, merged): kind 1 = ConcurrentSkipListMap, else an insertion-ordered map.
package app.maps;

import app.reflect.TypeAdapterHolder;
import com.google.gson.internal.LinkedTreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MapFactory implements TypeAdapterHolder {
    public final int kind;

    public MapFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 1 ? new ConcurrentSkipListMap() : new LinkedTreeMap();
    }
}
