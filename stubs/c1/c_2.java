// Stand-in for Glide's cache key type under its build-time name: a real Glide Key.
package c1;

import com.bumptech.glide.load.Key;

public interface c_2 extends Key {
}
