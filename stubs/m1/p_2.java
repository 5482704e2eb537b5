// Stand-in for Glide's fit-centre transformation under its build-time name: the real one.
package m1;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

public class p_2 extends FitCenter {
}
