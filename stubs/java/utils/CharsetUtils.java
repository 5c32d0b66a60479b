// Stand-in for Volley: HttpHeaderParser.parseCharset, the charset named in a Content-Type header.
package utils;

import java.util.Map;

public final class CharsetUtils {
    public static String parseCharset(Map<String, String> headers) {
        return parseCharset(headers, "ISO-8859-1");
    }

    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                // Unlike Volley, which checks only the parameters after the media type and matches
                // "charset" case-sensitively, this also checks the first segment and ignores case.
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
}
