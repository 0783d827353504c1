/*
 * Resolves colour and string resource ids against the application-wide MyApplication.instance, so
 * callers need no Context of their own.
 */
package util;

import androidx.core.content.ContextCompat;

import com.melmevan.artexam.organ.MyApplication;

/** Colours and strings from the app's resources. */
public class ColorUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MyApplication.instance, colorRes);
    }

    public static String getString(int stringRes) {
        return MyApplication.instance.getString(stringRes);
    }
}
