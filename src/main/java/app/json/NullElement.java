/*
 * JSON null element: every NullElement equals every other and all share one hash, so INSTANCE can
 * stand for them all.
 */
package app.json;

public final class NullElement extends SerializableElement {

    public static final NullElement INSTANCE = new NullElement();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof NullElement;
    }

    @Override
    public final int hashCode() {
        return NullElement.class.hashCode();
    }
}
