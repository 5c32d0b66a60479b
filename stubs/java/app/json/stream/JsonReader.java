// Stand-in for Gson's JsonReader (renamed copy): the served reader with a lenient field and int tokens.
package app.json.stream;

import app.json.ElementException;
import java.io.IOException;
import java.io.Reader;

public class JsonReader extends com.google.gson.stream.JsonReader {
    public boolean lenient;

    public JsonReader(Reader in) {
        super(in);
    }

    /** The next token as JsonToken ordinal + 1: 9 is NULL, 10 is END_DOCUMENT. */
    public int peekToken() {
        try {
            setLenient(lenient);
            return peek().ordinal() + 1;
        } catch (IOException e) {
            throw new ElementException(e);
        }
    }

    @Override
    public void skipValue() {
        try {
            setLenient(lenient);
            super.skipValue();
        } catch (IOException e) {
            throw new ElementException(e);
        }
    }
}
