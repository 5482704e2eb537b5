// Stand-in for Glide's image view target under its build-time name: gives the real target.
package w1;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class e_2<Z> {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }

    public abstract ImageViewTarget<Z> target();
}
