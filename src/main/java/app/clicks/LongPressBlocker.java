/*
 * Shared long-click listener that returns true to consume every long press, so no default
 * long-press action runs.
 */
package app.clicks;

import android.view.View;

import talnotor.bynumber.chrismascolor.activitys.PolicyActivity;

public final class LongPressBlocker implements View.OnLongClickListener {
    public static final LongPressBlocker BLOCKER = new LongPressBlocker();


    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
