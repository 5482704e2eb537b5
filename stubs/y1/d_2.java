// Stand-in for Glide's object key under its build-time name: a cache key made of a value.
package y1;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import c1.c_2;

public final class d_2 implements c_2 {
    public final Object value;

    public d_2(Object value) {
        this.value = value;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        digest.update(value.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && value.equals(((d_2) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
