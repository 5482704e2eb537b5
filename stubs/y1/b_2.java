// Stand-in for Glide's app version signature under its build-time name: the version keys of the
// apps, by package name.
package y1;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class b_2 {
    public static final ConcurrentMap<String, Key> a = new ConcurrentHashMap<>();
}
