/*
 * Produces instances by calling a static reflective method with the requested class and
 * Object.class, after ObjectAllocator.checkInstantiable has run on the class; reflection failures
 * propagate as IllegalAccessException or InvocationTargetException.
 */
package app.reflect;

import app.allocation.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ClassArgMethodInvoker extends ObjectAllocator {
    public final Method method;

    public ClassArgMethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
        ObjectAllocator.checkInstantiable(clazz);
        return this.method.invoke(null, clazz, Object.class);
    }
}
