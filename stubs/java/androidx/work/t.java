// Stand-in for Gson's collection constructors found under WorkManager's obfuscated name t: kind 1 = LinkedHashSet, else ConcurrentHashMap.
package androidx.work;

import app.reflect.TypeAdapterHolder;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class t implements TypeAdapterHolder {
    public final int kind;

    public t(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        return kind == 1 ? new LinkedHashSet() : new ConcurrentHashMap();
    }
}
