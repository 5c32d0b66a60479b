// Stand-in for OkHttp's MediaType (renamed): a content type and its charset parameter.
package app.http;

import java.nio.charset.Charset;

public final class MediaType {
    public final String mediaType;

    public MediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /** The charset parameter, or defaultValue when there is none or it is not supported. */
    public Charset charsetOrDefault(Charset defaultValue) {
        for (String part : mediaType.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                try {
                    return Charset.forName(pair[1].replace("\"", "").trim());
                } catch (IllegalArgumentException e) {
                    return defaultValue;
                }
            }
        }
        return defaultValue;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
