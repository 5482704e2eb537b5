/*
 * Robolectric tests of the screens around the board: the splash, the main menu, the policy page
 * and the picture list. They check the preferences the splash writes on a first run and its timed
 * hand-over to the main menu. They also cover the music and sound toggles and how their saved
 * state reaches other screens, the intents the menu buttons send, and how the picture list opens a
 * board. Media.register runs before each test so the music players can actually start.
 */
package talnotor.bynumber.chrismascolor;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;
import talnotor.bynumber.chrismascolor.activitys.ImageListActivity;
import talnotor.bynumber.chrismascolor.activitys.MainActivity;
import talnotor.bynumber.chrismascolor.activitys.PolicyActivity;
import talnotor.bynumber.chrismascolor.activitys.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        Media.register();
    }

    private static SharedPreferences prefs() {
        // The preference file the screens share; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    private static int imageOf(MainActivity main, int id) {
        // The drawable resource a button's image was created from, read through Robolectric's
        // shadow, so toggle icons can be compared by id.
        return shadowOf(((ImageButton) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void splashSeedsPrefsAndOpensTheMainMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first run, with CallOnlyOnce unset, seeds music and sound on, three hints and
        // CallOnlyOnce false.
        assertTrue(prefs().getBoolean("musicEnable", false));
        assertTrue(prefs().getBoolean("soundEnable", false));
        assertEquals(3, prefs().getInt("noOfHints", 0));
        assertFalse(prefs().getBoolean("CallOnlyOnce", true));

        // The hand-over is delayed: nothing has started by 550 ms, and by 600 ms MainActivity has
        // started and the splash is finishing.
        ShadowLooper.idleMainLooper(550, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.startButtonId).isShown());
    }

    @Test
    public void splashKeepsSettingsOfEarlierRunsAndOpensNothingOncePaused() {
        // CallOnlyOnce already false means this is not a first run, so the splash keeps the saved
        // hints and music setting.
        prefs().edit().putBoolean("CallOnlyOnce", false).putInt("noOfHints", 7).putBoolean("musicEnable", false).commit();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(7, prefs().getInt("noOfHints", 0));
        assertFalse(prefs().getBoolean("musicEnable", true));

        // Pausing before the delay runs stops the hand-over, so nothing starts even after a full
        // second.
        splash.pause();
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void musicToggleStopsMusicAndStaysOffAfterResumeAndInThePictureList() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Music is on by default, shown by the yes icon.
        assertTrue(main.music.isPlaying());
        assertEquals(R.drawable.ic_music_yes, imageOf(main, R.id.musicBtn));

        // Toggling stops the music, saves musicEnable as false and swaps the icon.
        main.findViewById(R.id.musicBtn).performClick();
        assertFalse(main.music.isPlaying());
        assertFalse(prefs().getBoolean("musicEnable", true));
        assertEquals(R.drawable.ic_music_no, imageOf(main, R.id.musicBtn));

        // A pause and resume does not restart the music, and a new picture list reads the same
        // setting and stays silent.
        controller.pause().resume();
        assertFalse(main.music.isPlaying());
        assertEquals(R.drawable.ic_music_no, imageOf(main, R.id.musicBtn));
        assertFalse(Robolectric.buildActivity(ImageListActivity.class).setup().get().music.isPlaying());

        // A second toggle turns playback, the saved setting and the icon back on.
        main.findViewById(R.id.musicBtn).performClick();
        assertTrue(main.music.isPlaying());
        assertTrue(prefs().getBoolean("musicEnable", false));
        assertEquals(R.drawable.ic_music_yes, imageOf(main, R.id.musicBtn));
    }

    @Test
    public void soundToggleSavesSoundEnable() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.ic_sound_yes, imageOf(main, R.id.soundBtn));

        // Only the saved setting and the icon are checked here; the board reads soundEnable when
        // painting.
        main.findViewById(R.id.soundBtn).performClick();
        assertFalse(prefs().getBoolean("soundEnable", true));
        assertEquals(R.drawable.ic_sound_no, imageOf(main, R.id.soundBtn));
    }

    @Test
    public void menuButtonsOpenPicturesPolicyStoreAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.startButtonId).performClick();
        assertEquals(ImageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.policyBtn).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.rateBtn).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rating opens a view intent for the app's store page, found by its package name.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=talnotor.bynumber.chrismascolor", rate.getDataString());

        main.findViewById(R.id.shareBtn).performClick();
        // Sharing goes through a chooser wrapping a plain-text send, with the app name as subject
        // and inside the text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String name = main.getString(R.string.app_name);
        assertEquals(name, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(name));
    }

    @Test
    public void policyShowsItsPageBlocksLongPressAndGoesBack() throws Exception {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.webViewPolicyId);
        // Opening the asset throws, failing the test, if p_html.html is not packaged.
        assertEquals("file:///android_asset/p_html.html", shadowOf(web).getLastLoadedUrl());
        policy.getAssets().open("p_html.html").close();
        // Long clicks are turned off, and the listener consumes any that still arrive by returning
        // true.
        assertFalse(web.isLongClickable());
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));

        // The toolbar's back button simply closes the page.
        policy.findViewById(R.id.toolBarBackButtonId).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void pictureListShowsEveryPictureAndOpensTheTappedOne() throws Exception {
        ImageListActivity list = Robolectric.buildActivity(ImageListActivity.class).setup().get();
        // Music plays here with the default settings.
        assertTrue(list.music.isPlaying());
        RecyclerView grid = list.findViewById(R.id.rlPuzzleListId);
        shadowOf(Looper.getMainLooper()).idle();
        // Two pictures, so two children after one layout pass.
        assertEquals(2, grid.getChildCount());
        ImageView second = grid.getChildAt(1).findViewById(R.id.imageViewListId);
        // Thumbnails arrive only after real time passes, so the loop sleeps and idles for up to
        // about two seconds.
        for (int i = 0; i < 200 && second.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(second.getDrawable());

        // Tapping a thumbnail opens the board at that picture's position.
        second.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("sPosition", -1));

        list.findViewById(R.id.toolBarBackButtonId).performClick();
        assertTrue(list.isFinishing());
    }
}
