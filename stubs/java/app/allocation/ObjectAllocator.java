// Stand-in for Gson's UnsafeAllocator base (renamed): allocates an object without running a constructor.
package app.allocation;

import app.reflect.ClassArgMethodInvoker;
import app.reflect.IntArgMethodInvoker;
import app.reflect.ReceiverMethodInvoker;
import app.reflect.UnsupportedInstantiator;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class ObjectAllocator {
    public abstract Object allocate(Class clazz) throws Exception;

    public static void checkInstantiable(Class c) {
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + c.getName());
        }
    }

    /** The first way that this runtime offers: Unsafe, ObjectStreamClass, ObjectInputStream, else none. */
    public static ObjectAllocator create() {
        try {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return new ReceiverMethodInvoker(unsafeClass.getMethod("allocateInstance", Class.class), f.get(null));
        } catch (Exception ignored) {
        }
        try {
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
            newInstance.setAccessible(true);
            return new IntArgMethodInvoker(constructorId, newInstance);
        } catch (Exception ignored) {
        }
        try {
            Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
            newInstance.setAccessible(true);
            return new ClassArgMethodInvoker(newInstance);
        } catch (Exception ignored) {
        }
        return new UnsupportedInstantiator();
    }
}
