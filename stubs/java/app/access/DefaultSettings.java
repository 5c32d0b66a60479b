// Stand-in for Gson's ReflectionAccessor (renamed).
package app.access;

import java.lang.reflect.AccessibleObject;

public final class DefaultSettings {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    public void makeAccessible(AccessibleObject object) {
        object.setAccessible(true);
    }
}
