// Stand-in for Glide's resource signature under its build-time name: a cache key made of the night
// mode and the app's version key.
package y1;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import c1.c_2;

public final class a_2 implements c_2 {
    public final int nightMode;
    public final c_2 version;

    public a_2(int nightMode, c_2 version) {
        this.nightMode = nightMode;
        this.version = version;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        version.updateDiskCacheKey(digest);
        digest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && nightMode == ((a_2) o).nightMode && version.equals(((a_2) o).version);
    }

    @Override
    public int hashCode() {
        return 31 * version.hashCode() + nightMode;
    }
}
