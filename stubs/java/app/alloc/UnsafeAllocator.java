// Stand-in for Gson's unsafe-allocator object constructor (renamed).
package app.alloc;

import app.allocation.ObjectAllocator;
import app.reflect.ReviewHelper;
import app.reflect.TypeAdapterHolder;
import java.lang.reflect.Type;

public final class UnsafeAllocator implements TypeAdapterHolder {
    public final ObjectAllocator allocator = ObjectAllocator.create();
    public final ReviewHelper owner;
    public final Class rawType;
    public final Type type;

    public UnsafeAllocator(ReviewHelper owner, Class rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
    }

    @Override
    public Object construct() {
        try {
            return allocator.allocate(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
