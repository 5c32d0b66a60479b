// Stand-in for Glide: DefaultImageHeaderParser.Reader, an image header stream reader.
package media;

import java.io.IOException;

public interface ImageHeaderReader {
    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
