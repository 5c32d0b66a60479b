// Stand-in for Gson's TypeAdapter.nullSafe() wrapper (renamed, merged; kind 2 = null-safe adapter).
package app.json;

import app.json.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class SingleTypeFactory extends TypeAdapter {
    public final TypeAdapter delegate;
    public final int kind;

    public SingleTypeFactory(TypeAdapter delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader in) {
        if (in.peekToken() == 9) {
            in.skipValue();
            return null;
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            delegate.write(out, value);
        }
    }
}
