// Stand-in for Firebase encoders JsonValueObjectEncoderContext: writes a value as JSON.
package encoding;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders, valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    /**
     * The encoder maps and fallback are never used, so objects become strings, while Firebase
     * writes them as JSON objects or arrays.
     */
    public JsonEncoderContext encode(Object value) throws IOException {
        if (value == null) jsonWriter.nullValue();
        else if (value instanceof Number) jsonWriter.value((Number) value);
        else if (value instanceof Boolean) jsonWriter.value((Boolean) value);
        else jsonWriter.value(String.valueOf(value));
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
