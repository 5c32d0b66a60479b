package ui;

/**
 * The app's notification accent colours, by index.
 */
public final class ColorUtils {
    private static final int[] COLORS = {0xFF1E2A78, 0xFF3F51B5, 0xFF4CAF50};

    public static int getColor(int index) {
        return COLORS[index];
    }
}
