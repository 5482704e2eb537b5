package viewtools;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Helpers for views.
 */
public class ViewSupport {
    // The running animation of each view
    public static final WeakHashMap<View, ViewAnimation> animations = new WeakHashMap<>();

    public static class Layout {
        // 1 = right-to-left
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
