// Stand-in for Glide: DefaultImageHeaderParser.Reader.EndOfFileException.
package decoders;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
