/*
 * Converts between JSON and objects: read takes the app's own JsonReader, write uses Gson's
 * JsonWriter, and nullSafe wraps the adapter in a SingleTypeFactory.
 */
package app.json;

import app.json.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class TypeAdapter {

    public abstract Object read(JsonReader jsonReader);

    public abstract void write(JsonWriter jsonWriter, Object obj) throws IOException;

    public final SingleTypeFactory nullSafe() {
        return new SingleTypeFactory(this, 2);
    }
}
