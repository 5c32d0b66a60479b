/*
 * Base of the JSON element classes, giving each a toString that writes it as JSON text through
 * TypeAdapters.ELEMENT.
 */
package app.json;

import app.json.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.StringWriter;

public abstract class SerializableElement {

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode lets Gson's JsonWriter write NaN and infinite numbers instead of
            // throwing.
            jsonWriter.setLenient(true);
            TypeAdapters.ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter does not throw IOException, so this path is treated as impossible.
            throw new AssertionError(e);
        }
    }
}
