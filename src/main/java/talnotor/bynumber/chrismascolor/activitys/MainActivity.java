/*
 * Shows the main menu. Start, music, sound, policy, rate and share buttons all route to
 * MainMenuListener, told apart by index 0 to 5. onResume re-reads the "musicEnable" and
 * "soundEnable" preferences from the shared "prefs" file, swaps the two toggle icons to match and
 * starts the looping background music if it is enabled. onPause pauses that music and onDestroy
 * releases it.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import base.BaseActivity;

import app.clicks.MainMenuListener;

import puzzle.DisplayUtils;

import talnotor.bynumber.chrismascolor.R;

public class MainActivity extends BaseActivity {

    public ImageButton startButton;
    public ImageButton musicButton;
    public ImageButton soundButton;
    /**
     * Both flags are refreshed from preferences in every onResume.
     */
    public boolean musicEnabled;
    public boolean soundEnabled;
    public SharedPreferences prefs;
    public MediaPlayer music;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int navHeight = DisplayUtils.getNavHeight(this);
        LinearLayout navBar = findViewById(R.id.navHeight);
        // The spacer takes the navigation bar height, set as both width and height.
        navBar.setLayoutParams(new LinearLayout.LayoutParams(navHeight, navHeight));

        this.music = MediaPlayer.create(this, R.raw.bg_music);
        this.music.setLooping(true);
        // The same "prefs" file the other screens read, so toggles made here reach the board and
        // list screens.
        this.prefs = getSharedPreferences("prefs", MODE_PRIVATE);

        this.startButton = findViewById(R.id.startButtonId);
        // Plays the pinch animation on the start button.
        this.startButton.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.pinch_anim));
        this.musicButton = findViewById(R.id.musicBtn);
        this.soundButton = findViewById(R.id.soundBtn);

        // The index tells the shared listener which button was pressed: 0 start, 1 music, 2 sound,
        // 3 policy, 4 rate, 5 share.
        this.startButton.setOnClickListener(new MainMenuListener(this, 0));
        this.musicButton.setOnClickListener(new MainMenuListener(this, 1));
        this.soundButton.setOnClickListener(new MainMenuListener(this, 2));
        findViewById(R.id.policyBtn).setOnClickListener(new MainMenuListener(this, 3));
        findViewById(R.id.rateBtn).setOnClickListener(new MainMenuListener(this, 4));
        findViewById(R.id.shareBtn).setOnClickListener(new MainMenuListener(this, 5));
    }

    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.music;
        if (mediaPlayer != null) {
            try {
                // Pauses before release. An IllegalStateException is logged and release is
                // skipped.
                if (mediaPlayer.isPlaying()) {
                    this.music.pause();
                }
                this.music.release();
            } catch (IllegalStateException e2) {
                e2.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only pauses when music was enabled, because only then did onResume start it.
        if (this.musicEnabled) {
            MediaPlayer mediaPlayer = this.music;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.pause();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Both settings default to on when nothing is stored yet.
        this.musicEnabled = this.prefs.getBoolean("musicEnable", true);
        this.soundEnabled = this.prefs.getBoolean("soundEnable", true);

        if (this.musicEnabled) {
            this.musicButton.setImageResource(R.drawable.ic_music_yes);
        } else {
            this.musicButton.setImageResource(R.drawable.ic_music_no);
        }

        if (this.soundEnabled) {
            this.soundButton.setImageResource(R.drawable.ic_sound_yes);
        } else {
            this.soundButton.setImageResource(R.drawable.ic_sound_no);
        }

        // Starting the player in every resume while enabled resumes the track from where onPause
        // left it.
        if (this.musicEnabled) {
            MediaPlayer music = this.music;
            if (music != null) {
                try {
                    music.start();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }
        super.onResume();
    }
}
