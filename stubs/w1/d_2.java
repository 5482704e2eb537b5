// Stand-in for Glide's drawable image view target under its build-time name.
package w1;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

public class d_2 extends e_2<Drawable> {

    public d_2(ImageView view) {
        super(view);
    }

    @Override
    public ImageViewTarget<Drawable> target() {
        return new DrawableImageViewTarget(view);
    }
}
