// Stand-in for Glide's centre-inside transformation under its build-time name: the real one.
package m1;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

public class i_2 extends CenterInside {
}
