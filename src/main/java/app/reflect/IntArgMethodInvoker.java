/*
 * Produces instances by calling a static reflective method with the requested class and a fixed
 * int, boxed as an Integer, after ObjectAllocator.checkInstantiable runs. The int is set once in
 * the constructor, which takes it before the Method.
 */
package app.reflect;

import app.allocation.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntArgMethodInvoker extends ObjectAllocator {
    public final Method method;
    public final int argument;

    public IntArgMethodInvoker(int argument, Method method) {
        this.method = method;
        this.argument = argument;
    }

    @Override
    public final Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
        ObjectAllocator.checkInstantiable(clazz);
        return this.method.invoke(null, clazz, Integer.valueOf(this.argument));
    }
}
