// Stand-in for Material's SwipeDismissBehavior: the members that the project's swipe handler
// reads. A behaviour may refuse a view by overriding canSwipeDismissView.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    // 0: start to end, 1: end to start, 2: either
    public int swipeDirection = 2;

    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
