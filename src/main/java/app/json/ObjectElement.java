package app.json;

import app.reflect.ObjectMap;

public final class ObjectElement extends SerializableElement {

    public final ObjectMap properties = new ObjectMap();

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both come from properties alone, which keeps the two consistent.
        return obj == this || obj instanceof ObjectElement && ((ObjectElement) obj).properties.equals(this.properties);
    }

    @Override
    public final int hashCode() {
        return properties.hashCode();
    }
}
