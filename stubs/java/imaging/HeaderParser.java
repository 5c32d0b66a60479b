// Stand-in for Glide DefaultImageHeaderParser: reads the image type from a buffer's magic bytes.
package imaging;

import com.bumptech.glide.load.ImageHeaderParser;

import java.nio.ByteBuffer;

/**
 * Checks only the first four bytes, unlike Glide, which also detects alpha variants.
 */
public class HeaderParser {
    public ImageHeaderParser.ImageType getType(ByteBuffer buffer) {
        ByteBuffer b = buffer.duplicate();
        int head = b.remaining() >= 4 ? b.getInt(b.position()) : 0;
        if ((head >>> 8) == 0x474946) return ImageHeaderParser.ImageType.GIF;
        if ((head >>> 16) == 0xFFD8) return ImageHeaderParser.ImageType.JPEG;
        if (head == 0x89504E47) return ImageHeaderParser.ImageType.PNG;
        if (head == 0x52494646) return ImageHeaderParser.ImageType.WEBP;
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
