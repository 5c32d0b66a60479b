/*
 * Singles out anonymous and local classes that are neither static nor enums, and hands back a
 * DelegatingTypeAdapter that skips them in both directions. For any other type it runs the
 * exclusion checks for each direction and returns null, so later factories handle the type.
 * INSTANCE is the shared default, and clone() gives shallow copies that share the same lists.
 */
package app.reflect;

import app.json.GsonContext;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class InnerClassExcluder implements TypeAdapterFactory, Cloneable {
    public static final InnerClassExcluder INSTANCE = new InnerClassExcluder();
    public final List serializationExclusions = Collections.emptyList();
    public final List deserializationExclusions = Collections.emptyList();

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final TypeAdapter create(GsonContext gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        boolean innerClass = isInnerClass(rawType);
        boolean skipSerialize;
        if (!innerClass) {
            this.checkExclusions(true);
            skipSerialize = false;
        } else {
            skipSerialize = true;
        }

        boolean skipDeserialize;
        if (!innerClass) {
            this.checkExclusions(false);
            skipDeserialize = false;
        } else {
            skipDeserialize = true;
        }

        // Null means the type is excluded in neither direction; both flags come from the same
        // test, so an adapter is only built with both set.
        return !skipSerialize && !skipDeserialize ? null : new DelegatingTypeAdapter(this, skipDeserialize, skipSerialize, gson, typeToken);
    }

    /** Whether the class is a non-static anonymous or local class that is not an enum. */
    public static boolean isInnerClass(Class type) {
        boolean inner;
        // The mask 8 is the STATIC modifier bit; the Enum test means enum types are never treated
        // as inner.
        if (!Enum.class.isAssignableFrom(type) && (type.getModifiers() & 8) == 0 && (type.isAnonymousClass() || type.isLocalClass())) {
            inner = true;
        } else {
            inner = false;
        }

        return inner;
    }

    public final void checkExclusions(boolean serialize) {
        Iterator iterator;
        if (serialize) {
            // Both lists are fixed empty lists, so with these fields the loop exits at once.
            iterator = this.serializationExclusions.iterator();
        } else {
            iterator = this.deserializationExclusions.iterator();
        }
        
        while(iterator.hasNext()) {
            androidx.activity.b_2.u(iterator.next());
            throw null;
        }
    }
}
