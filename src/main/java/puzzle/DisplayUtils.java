package puzzle;

import android.content.Context;
import android.content.res.Resources;

/**
 * Heights of the system bars, for the spacers that keep the screens' content clear of them.
 */
public class DisplayUtils {

    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    public static int getNavHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
