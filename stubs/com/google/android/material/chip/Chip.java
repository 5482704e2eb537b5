// Stand-in for Material's Chip under its build-time member names (no served Material build has
// them): a check box whose background is its chip drawable f_4.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public a_2 f_4;

    public Chip(Context context) {
        super(context);
        this.f_4 = new a_2();
        setBackground(f_4);
    }
}
