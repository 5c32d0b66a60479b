// Stand-in for OkHttp's ResponseBody (renamed): a body read once from its source, with its cached char reader.
package app.http;

import java.io.IOException;
import okio.BufferedSource;

public class ResponseBody {
    public final MediaType contentType;
    public final BufferedSource source;
    public SourceReader reader;

    public ResponseBody(MediaType contentType, BufferedSource source) {
        this.contentType = contentType;
        this.source = source;
    }

    public MediaType contentType() {
        return contentType;
    }

    public BufferedSource source() {
        return source;
    }

    public void close() {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }
}
