/*
 * Adjusts an activity's window flags and decor-view visibility flags for the status bar.
 * setLightMode is the one place that toggles the light-status-bar bit; setStatusBarDarkIcons and
 * setDarkFont both route to it.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Status bar colour, translucency and icon colour. */
public class StatusBarUtil {

    public static void setFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the content frame's first child, the activity's own root layout, gets the flag; an
        // empty frame is left alone.
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    /** mode 3: the platform's light status bar (API 23+); 0 (MIUI) and 1 (Flyme) take the same flag here. */
    public static void setStatusBarDarkIcons(Activity activity, int mode, boolean dark) {
        // mode is not read, so every mode value sets the same platform flag.
        setLightMode(activity, dark);
    }

    /** Draws the content under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so that flag is
        // cleared before the colour is applied.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** dark = true gives dark icons on a light status bar. */
    public static void setLightMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; other visibility flags, such as the layout flags
        // from setTransparent, are kept.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setDarkFont(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimension is looked up by name; an id of 0 means it was not found, and 0 px
        // is returned.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
