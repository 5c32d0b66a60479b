// Stand-in for Gson's TypeAdapters (renamed copy): only the JSON element adapter.
package app.json.bind;

import app.json.NullElement;
import app.json.ObjectElement;
import app.json.PrimitiveElement;
import app.json.ElementException;
import app.json.TypeAdapter;
import app.json.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.LazilyParsedNumber;
import java.io.IOException;
import java.util.Map;

public final class TypeAdapters {
    public static final TypeAdapter ELEMENT = new TypeAdapter() {
        @Override
        public Object read(JsonReader in) {
            try {
                switch (in.peek()) {
                    case STRING: return new PrimitiveElement(in.nextString());
                    case NUMBER: return new PrimitiveElement(new LazilyParsedNumber(in.nextString()));
                    case BOOLEAN: return new PrimitiveElement(in.nextBoolean());
                    case NULL: in.nextNull(); return NullElement.INSTANCE;
                    case BEGIN_OBJECT:
                        ObjectElement object = new ObjectElement();
                        in.beginObject();
                        while (in.hasNext()) {
                            object.properties.put(in.nextName(), read(in));
                        }
                        in.endObject();
                        return object;
                    // Arrays end up here with IllegalArgumentException, while Gson's element
                    // adapter reads them into a JsonArray.
                    default: throw new IllegalArgumentException("Unsupported JSON token " + in.peek());
                }
            } catch (IOException e) {
                // IO failures come out wrapped in ElementException here; Gson's element adapter
                // lets the IOException through.
                throw new ElementException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null || value instanceof NullElement) {
                out.nullValue();
            } else if (value instanceof PrimitiveElement) {
                Object v = ((PrimitiveElement) value).value;
                if (v instanceof Number) out.value((Number) v);
                else if (v instanceof Boolean) out.value((Boolean) v);
                else out.value((String) v);
            } else if (value instanceof ObjectElement) {
                out.beginObject();
                for (Object o : ((ObjectElement) value).properties.entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    out.name((String) e.getKey());
                    write(out, e.getValue());
                }
                out.endObject();
            } else {
                // Array values also end up here, while Gson writes them as JSON arrays.
                throw new IllegalArgumentException("Couldn't write " + value.getClass());
            }
        }
    };
}
