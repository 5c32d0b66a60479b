// Stand-in for Glide Util's hex characters.
package utils;

public class HexUtil {
    public static final char[] hexChars = "0123456789abcdef".toCharArray();
}
