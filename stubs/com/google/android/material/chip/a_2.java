// Stand-in for Material's chip drawable under its build-time name: a filled pill, whose outline
// is the chip's shape.
package com.google.android.material.chip;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public class a_2 extends GradientDrawable {

    public a_2() {
        setColor(0xFFE0E0E0);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        setCornerRadius(bounds.height() / 2f);
        super.onBoundsChange(bounds);
    }

    @Override
    public void getOutline(Outline outline) {
        super.getOutline(outline);
        outline.setAlpha(1f);
    }
}
