/*
 * Animator listener holding one BottomAppBar that overrides only onAnimationStart, where
 * Objects.requireNonNull first checks the stored bar reference.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarNullListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomBarNullListener(BottomAppBar bar) {
        this.bar = bar;
    }
    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(this.bar);
        throw null;
    }

}
