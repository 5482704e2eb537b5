// Stand-in for Glide's centre-crop transformation under its build-time name: the real one.
package m1;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class h_2 extends CenterCrop {
}
