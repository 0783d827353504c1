/*
 * Static, non-final theme values set once at class load: a dark background color, an animation
 * duration and two translucent shadow colors parsed from hex strings.
 */
package theme;

import android.graphics.Color;

public class ThemeConstants {
    public static int darkBackgroundColor = Color.parseColor("#121212");
    public static int animDurationMs = 300;
    public static int lightShadowColor = Color.parseColor("#55000000");
    public static int darkShadowColor = Color.parseColor("#7F000000");
}
