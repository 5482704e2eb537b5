/*
 * Animator listener for one BottomAppBar that increments its W field on start and, on end, calls
 * BottomAppBar.x and clears the bar's S field, the same steps BottomBarAnimListener takes for R.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomBarResetListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.W++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);
        bar.S = null;
    }
}
