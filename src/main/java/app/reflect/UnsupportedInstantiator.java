/*
 * Allocator that refuses every class by throwing UnsupportedOperationException naming it, without
 * calling checkInstantiable first.
 */
package app.reflect;

import app.allocation.ObjectAllocator;

public final class UnsupportedInstantiator extends ObjectAllocator {
    @Override
    public final Object allocate(Class clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
