// Stand-in for Gson's object constructors (renamed, merged): kind 28 = no-arg constructor, 29 = EnumSet of the type's element.
package app.factory;

import app.json.ElementException;
import app.reflect.ReviewHelper;
import app.reflect.TypeAdapterHolder;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public final class InstanceFactory implements TypeAdapterHolder {
    public final ReviewHelper owner;
    public final Object target;
    public final int kind;

    public InstanceFactory(ReviewHelper owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        if (kind == 28) {
            Constructor constructor = (Constructor) target;
            try {
                return constructor.newInstance();
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new ElementException("Invalid EnumSet type: " + type, null);
    }
}
