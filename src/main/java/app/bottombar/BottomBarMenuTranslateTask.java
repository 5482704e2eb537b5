/*
 * Runnable that sets the ActionMenuView's horizontal translation to the value bar.A returns for
 * the view, the stored offset and the animate flag; BottomBarMenuSwapListener either runs it at
 * once or posts it to the view.
 */
package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarMenuTranslateTask implements Runnable {
    public final BottomAppBar bar;
    public final int offset;
    public final ActionMenuView view;
    public final boolean animate;

    public BottomBarMenuTranslateTask(final BottomAppBar bar, final ActionMenuView view, final int offset, final boolean animate) {
        this.bar = bar;
        this.view = view;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public void run() {
        view.setTranslationX(bar.A((ActionMenuView)view, offset, animate));
    }
}
