/*
 * Shows the puzzle images from img_list in a two-column grid through ImageListAdapter, with a back
 * button in the toolbar. Background music is created in onCreate and started in onResume when the
 * "musicEnable" preference is on. It is paused in onPause and released in onDestroy, so it plays
 * only while this screen is in front.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import app.clicks.BackClickListener;

import app.gallery.ImageListAdapter;

import puzzle.DisplayUtils;

import talnotor.bynumber.chrismascolor.R;

public class ImageListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Set in onResume. onPause pauses only when this is true, because only then was playback
     * started.
     */
    public boolean musicEnabled;
    public MediaPlayer music;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_list);

        int statusHeight = DisplayUtils.getStatusBarHeight(this);
        LinearLayout statusBar = findViewById(R.id.statusBarHeight);
        // The spacer views are sized to the system bar heights, with both width and height set to
        // that value.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(statusHeight, statusHeight));

        int navHeight = DisplayUtils.getNavHeight(this);
        LinearLayout navBar = findViewById(R.id.navHeight);
        navBar.setLayoutParams(new LinearLayout.LayoutParams(navHeight, navHeight));

        this.music = MediaPlayer.create(this, R.raw.bg_music);
        // Loops, so the track keeps playing until it is paused or released.
        this.music.setLooping(true);

        TextView textView = findViewById(R.id.toolBarTitleId);
        textView.setText(R.string.activity_list);

        ImageButton imageButton = findViewById(R.id.toolBarBackButtonId);
        imageButton.setVisibility(View.VISIBLE);
        imageButton.setOnClickListener(new BackClickListener(this));

        this.recyclerView = findViewById(R.id.rlPuzzleListId);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // The adapter receives the typed array of image resources and builds one grid cell per
        // entry.
        TypedArray imgIds = getResources().obtainTypedArray(R.array.img_list);
        ImageListAdapter imageListAdapter = new ImageListAdapter(this, imgIds);
        recyclerView.setAdapter(imageListAdapter);
    }

    @Override
    public void onDestroy() {
        MediaPlayer mediaPlayer = this.music;
        if (mediaPlayer != null) {
            try {
                // Pauses a playing track before release. An IllegalStateException from a player in
                // a bad state is only logged.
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
        // Read on every resume, so a music setting changed elsewhere takes effect on return. The
        // default is on.
        this.musicEnabled = getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("musicEnable", true);
        if (musicEnabled) {
            MediaPlayer mediaPlayer = this.music;
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start();
                } catch (IllegalStateException e2) {
                    e2.printStackTrace();
                }
            }
        }
        super.onResume();
    }
}
