// Stand-in for Glide's request manager under its build-time name: holds the real one of its context.
package com.bumptech.glide;

import android.content.Context;

public class h_2 {
    public final b_2 b;
    public final Context c;
    public final RequestManager manager;

    public h_2(b_2 glide, Context context) {
        this.b = glide;
        this.c = context;
        this.manager = Glide.with(context);
    }
}
