// Stand-in for Glide's request options under their build-time names, as the project's picture
// list sets them; real() gives the real Glide's options.
package v1;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public class a_2 implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    // The options that are set
    public int b;
    // Whether a transformation may be applied, and whether it only scales
    public boolean o = true;
    public boolean z;
    public Key signature;
    public DownsampleStrategy strategy;
    public BitmapTransformation transformation;

    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    // A copy to change
    public a_2 b_4() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    // Transforms the picture where it can, after scaling it down by the strategy
    public a_2 f(DownsampleStrategy strategy, BitmapTransformation transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        this.b |= TRANSFORMATION;
        return this;
    }

    public RequestOptions real() {
        RequestOptions options = new RequestOptions();
        if (signature != null) {
            options = options.signature(signature);
        }
        if (transformation != null) {
            options = options.downsample(strategy).optionalTransform(transformation);
        }
        return options;
    }
}
