// Stand-in for Glide's bitmap image view target under its build-time name.
package w1;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

public class b_2 extends e_2<Bitmap> {

    public b_2(ImageView view) {
        super(view);
    }

    @Override
    public ImageViewTarget<Bitmap> target() {
        return new BitmapImageViewTarget(view);
    }
}
