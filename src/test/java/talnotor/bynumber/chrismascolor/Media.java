package talnotor.bynumber.chrismascolor;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Registers the app's sounds with Robolectric's media player, which plays nothing it doesn't know.
 */
final class Media {

    static void register() {
        for (int id : new int[]{R.raw.bg_music, R.raw.fill}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://talnotor.bynumber.chrismascolor/" + id),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }
}
