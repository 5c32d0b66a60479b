/*
 * A lookup key that pairs a type with a qualifier class; ofType uses Qualifier.class to mean
 * unqualified. Two keys are equal only when both are exactly QualifiedKey and both classes match.
 * toString prints just the type name for an unqualified key, or "@Qual Type" otherwise.
 */
package app.di;

public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class cls, Class cls2) {
        this.qualifier = cls;
        this.type = cls2;
    }

    public static QualifiedKey ofType(Class cls) {
        return new QualifiedKey(Qualifier.class, cls);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && QualifiedKey.class == obj.getClass()) {
            QualifiedKey qualified = (QualifiedKey) obj;
            return this.type.equals(qualified.type) && this.qualifier.equals(qualified.qualifier);
        }
        return false;
    }

    public final int hashCode() {
        // Qualifier hash plus 31 times the type hash. It uses the same two fields equals compares,
        // so equal keys always hash alike.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    public final String toString() {
        Class rawType = this.type;
        Class cls = this.qualifier;
        return cls == Qualifier.class ? rawType.getName() : "@" + cls.getName() + " " + rawType.getName();
    }
}
