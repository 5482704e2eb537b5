// Stand-in for Glide's downsample strategies under their build-time names: the real ones.
package m1;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class k_2 {
    public static final DownsampleStrategy a = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_OUTSIDE;
}
