// Stand-in for Gson's JsonWriter (renamed copy; app.stream and app.json.stream name it): the served writer with a lenient field.
package app.json.stream;

import app.json.ElementException;
import java.io.IOException;
import java.io.Writer;

public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public boolean lenient;

    public JsonWriter(Writer out) {
        super(out);
    }

    @Override
    public JsonWriter nullValue() {
        try {
            setLenient(lenient);
            super.nullValue();
            return this;
        } catch (IOException e) {
            throw new ElementException(e);
        }
    }
}
