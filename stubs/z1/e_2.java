// Stand-in for Glide's executors under their build-time names: the real main thread executor.
package z1;

import com.bumptech.glide.util.Executors;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = Executors.mainThreadExecutor();
}
