// Stand-in for Gson's ReflectionAccessor.
package app.access;

import java.lang.reflect.AccessibleObject;

public final class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject object) {
        // Plain setAccessible, without the Unsafe route Gson takes on Java 9 and later.
        object.setAccessible(true);
    }
}
