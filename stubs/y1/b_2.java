// Stand-in for Glide's app version signature under its build-time name: the version keys of the
// apps, by package name.
package y1;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import c1.c_2;

public final class b_2 {
    public static final ConcurrentMap<String, c_2> a = new ConcurrentHashMap<>();
}
