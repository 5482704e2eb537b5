package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import viewtools.ViewAnimation;
import viewtools.ViewSupport;

import viewactions.ViewCommand;

import java.util.WeakHashMap;

public class SwipeDismissHandler implements ViewCommand {

    public final SwipeDismissBehavior swipeBehavior;


    public SwipeDismissHandler(SwipeDismissBehavior sb) {
        swipeBehavior = sb;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        if (this.swipeBehavior.canSwipeDismissView(view)) {

            WeakHashMap<View, ViewAnimation> views = ViewSupport.animations;
            int value = ViewSupport.Layout.getLayoutDirection(view);
            boolean fallback = false;
            boolean reverse;
            if (value == 1) {
                reverse = true;
            } else {
                reverse = false;
            }

            // Slide out towards the start edge when the swipe direction and layout direction disagree
            if ((swipeBehavior.swipeDirection != 0 || !reverse) && (swipeBehavior.swipeDirection != 1 || reverse)) {
                reverse = fallback;
            } else {
                reverse = true;
            }

            value = view.getWidth();
            if (reverse) {
                value = -value;
            }

            ViewSupport.offsetHorizontally(view, value);
            view.setAlpha(0.0F);
            if (swipeBehavior.listener != null) {
                swipeBehavior.listener.onDismiss(view);
            }
            return true;
        } else {
            return false;
        }
    }
}
