// Stand-in for OkHttp's BOM-aware reader (renamed): decodes a source with its byte-order mark's charset or the given one.
package app.http;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import okio.BufferedSource;
import okio.ByteString;

public final class SourceReader extends Reader {
    public final BufferedSource source;
    public final Charset charset;
    public Reader delegate;

    public SourceReader(BufferedSource source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    /**
     * There is no closed flag here, so reading after close does not throw "Stream closed" as
     * OkHttp's reader does.
     */
    @Override
    public int read(char[] buffer, int offset, int count) throws IOException {
        if (delegate == null) {
            Charset cs = charset;
            // Only these three byte-order marks are checked here; OkHttp also detects the UTF-32
            // ones.
            if (source.rangeEquals(0, ByteString.decodeHex("efbbbf"))) {
                source.skip(3);
                cs = StandardCharsets.UTF_8;
            } else if (source.rangeEquals(0, ByteString.decodeHex("feff"))) {
                source.skip(2);
                cs = StandardCharsets.UTF_16BE;
            } else if (source.rangeEquals(0, ByteString.decodeHex("fffe"))) {
                source.skip(2);
                cs = StandardCharsets.UTF_16LE;
            }
            delegate = new InputStreamReader(source.inputStream(), cs);
        }
        return delegate.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        if (delegate != null) {
            delegate.close();
        } else {
            source.close();
        }
    }
}
