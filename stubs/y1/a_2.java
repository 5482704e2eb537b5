// Stand-in for Glide's resource signature under its build-time name: a cache key made of the night
// mode and the app's version key.
package y1;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class a_2 implements Key {
    public final int nightMode;
    public final Key version;

    public a_2(int nightMode, Key version) {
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
