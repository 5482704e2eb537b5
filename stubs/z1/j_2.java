// Stand-in for Glide's Util under its build-time name: the real main thread check.
package z1;

import com.bumptech.glide.util.Util;

public final class j_2 {

    public static void a() {
        Util.assertMainThread();
    }
}
