/*
 * Animator listener for one BottomAppBar: when an animation starts it increments the bar's W
 * field, and when it ends it calls BottomAppBar.x on the bar and then clears the bar's R field.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;


    public BottomBarAnimListener(BottomAppBar bar) {
        this.bar = bar;
    }


    @Override
    public void onAnimationStart(Animator animation) {
        bar.W++;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bar);
        bar.R = null;
    }


}
