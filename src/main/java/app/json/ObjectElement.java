/*
 * JSON object element whose properties map holds its members; equality and hash come from that
 * map, so objects with equal entries are equal whatever their order.
 */
package app.json;

import com.google.gson.internal.LinkedTreeMap;

public final class ObjectElement extends SerializableElement {

    public final LinkedTreeMap properties = new LinkedTreeMap();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof ObjectElement && ((ObjectElement) obj).properties.equals(this.properties);
    }

    @Override
    public final int hashCode() {
        return properties.hashCode();
    }
}
