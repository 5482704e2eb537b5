// Stand-in for Glide's request builder under its build-time names, as the project's picture list
// calls it: r hands the request on to the real Glide.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.concurrent.Executor;

import v1.a_2;

public class g_2<T> extends a_2 {
    public final h_2 manager;
    // The context, the class to load as, the model and whether it was set
    public final Context B;
    public final Class<T> D;
    public Object G;
    public boolean I;

    public g_2(b_2 glide, h_2 manager, Class<T> transcodeClass, Context context) {
        this.manager = manager;
        this.D = transcodeClass;
        this.B = context;
    }

    // Takes on the signature that is set there
    public g_2<T> a(BaseRequestOptions<?> options) {
        this.signature = options.getSignature();
        return this;
    }

    // Loads the model into the target's view with these options
    public ImageViewTarget<T> r(ImageViewTarget<T> target, RequestListener<T> listener, a_2 options, Executor executor) {
        manager.manager.as(D).load(G).apply(options.real()).listener(listener).into(target);
        return target;
    }
}
