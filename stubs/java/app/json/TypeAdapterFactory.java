// Stand-in for Gson's TypeAdapterFactory (renamed).
package app.json;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    TypeAdapter create(GsonContext gson, TypeToken typeToken);
}
