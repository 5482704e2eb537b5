// Stand-in for Glide's entry point under its build-time name, as the project's picture list calls
// it; the loading itself is the real Glide's.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {

    // The request manager of a context
    public static h_2 d(Context context) {
        return new h_2(new b_2(), context);
    }
}
