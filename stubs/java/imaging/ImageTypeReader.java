// Stand-in for Glide ImageHeaderParserUtils.TypeReader.
package imaging;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageTypeReader {
    ImageHeaderParser.ImageType readImageType(HeaderParser parser) throws IOException;
}
