/*
 * Accessibility action that dismisses a view the same way a swipe would, when the swipe behavior
 * allows it. It slides the view one full width sideways, makes it transparent and notifies the
 * behavior's listener, and it returns false to report the action unavailable otherwise.
 */
package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissHandler implements AccessibilityViewCommand {

    public final SwipeDismissBehavior swipeBehavior;


    public SwipeDismissHandler(SwipeDismissBehavior sb) {
        swipeBehavior = sb;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (this.swipeBehavior.canSwipeDismissView(view)) {

            int value = ViewCompat.getLayoutDirection(view);
            boolean reverse;
            if (value == ViewCompat.LAYOUT_DIRECTION_RTL) {
                reverse = true;
            } else {
                reverse = false;
            }

            // Slide out towards the start edge when the swipe direction and layout direction disagree
            if ((swipeBehavior.swipeDirection != 0 || !reverse) && (swipeBehavior.swipeDirection != 1 || reverse)) {
                reverse = false;
            } else {
                reverse = true;
            }

            // For a 300-pixel-wide view the offset is +300, moving it right, or -300 when reverse
            // is set, moving it left.
            value = view.getWidth();
            if (reverse) {
                value = -value;
            }

            ViewCompat.offsetLeftAndRight(view, value);
            view.setAlpha(0.0F);
            // The listener is optional, so the view is still moved and hidden even when none is
            // set.
            if (swipeBehavior.listener != null) {
                swipeBehavior.listener.onDismiss(view);
            }
            return true;
        } else {
            return false;
        }
    }
}
