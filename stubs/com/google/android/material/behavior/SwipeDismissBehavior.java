// Stand-in for Material's SwipeDismissBehavior: the members that the project's swipe handler
// reads. A behaviour may refuse a view by overriding canSwipeDismissView; its owner hears of a
// dismiss through the listener.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0: start to end, 1: end to start, 2: either
    public int swipeDirection = 2;
    public OnDismissListener listener;

    public interface OnDismissListener {
        void onDismiss(View view);
    }

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
