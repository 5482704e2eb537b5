/*
 * Animator listener that acts only when an animation ends without being cancelled: it may replace
 * the bar's menu, then moves the ActionMenuView sideways through BottomBarMenuTranslateTask. A
 * nonzero a0 on the bar counts as a pending menu resource. It is reset to 0, the menu is emptied,
 * and n is called with it. The translation task is then posted to the view instead of run at once.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarMenuSwapListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int translationTarget;
    public final boolean animate;

    /**
     * Set by onAnimationCancel; Android still calls onAnimationEnd after a cancel, and this flag
     * makes that call do nothing.
     */
    public boolean cancelled;

    public BottomBarMenuSwapListener(final BottomAppBar bar, final ActionMenuView menuView, final int translationTarget, final boolean animate) {
        this.bar = bar;
        this.menuView = menuView;
        this.translationTarget = translationTarget;
        this.animate = animate;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            final int menuResId = bar.a0;
            final boolean shouldUpdateMenu = menuResId != 0;
            if (shouldUpdateMenu){
                bar.a0 = 0;
                bar.getMenu().clear();
                bar.n(menuResId);
            }

            BottomBarMenuTranslateTask translateTask = new BottomBarMenuTranslateTask(bar, menuView, translationTarget, animate);
            // A freshly inflated menu is translated only after it has been laid out
            if (shouldUpdateMenu) {
                menuView.post(translateTask);
            } else {
                translateTask.run();
            }
        }
    }
}
