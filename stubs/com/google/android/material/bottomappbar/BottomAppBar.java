// Stand-in for Material's BottomAppBar under its build-time member names (no served Material
// build has them): the members that the project's bar listeners use.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    // How many of its animations are running
    public int W;
    // Its running menu and FAB animators
    public Animator R;
    public Animator S;
    // The menu resource waiting to be shown; 0: none
    public int a0;

    public BottomAppBar(Context context) {
        super(context);
    }

    // One of its animations has ended
    public static void x(BottomAppBar bar) {
        bar.W--;
    }

    // Inflates a menu resource into its menu
    public void n(int menuResId) {
        inflateMenu(menuResId);
    }

    // The FAB's x translation for an alignment mode (1: at the end, half a bar height from it)
    public int B(int mode) {
        int x = mode == 1 ? getWidth() / 2 - getHeight() / 2 : 0;
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -x : x;
    }

    // The menu view's x translation for an alignment mode: with the FAB at the end (1), the menu
    // moves to the start side
    public int A(ActionMenuView menuView, int mode, boolean animate) {
        if (mode != 1) {
            return 0;
        }
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - menuView.getRight() : -menuView.getLeft();
    }
}
