/*
 * Produces instances by invoking the stored method on the stored receiver with the requested class
 * as its only argument, after ObjectAllocator.checkInstantiable; unlike the other invokers here,
 * the call is made on an instance, not statically.
 */
package app.reflect;

import app.allocation.ObjectAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReceiverMethodInvoker extends ObjectAllocator {
    public final Method method;
    public final Object receiver;

    public ReceiverMethodInvoker(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object allocate(Class clazz) throws IllegalAccessException, InvocationTargetException {
        ObjectAllocator.checkInstantiable(clazz);
        return this.method.invoke(this.receiver, clazz);
    }
}
