// Stand-in for Gson's TypeAdapterFactory (renamed).
package app.json;

import app.types.TypeToken;

public interface TypeAdapterFactory {
    TypeAdapter create(GsonContext gson, TypeToken typeToken);
}
