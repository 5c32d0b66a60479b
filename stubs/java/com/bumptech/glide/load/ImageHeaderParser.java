// Stand-in for Glide ImageHeaderParser: only its ImageType.
package com.bumptech.glide.load;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, AVIF, UNKNOWN }
}
