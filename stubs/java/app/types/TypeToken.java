// Stand-in for Gson's TypeToken (renamed): a type and its raw class.
package app.types;

import app.util.LogUtil;
import java.lang.reflect.Type;

public final class TypeToken {
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        this.type = LogUtil.resolveType(type);
        this.rawType = LogUtil.toRawClass(this.type);
    }

    @Override
    public String toString() {
        return type.getTypeName();
    }
}
