/*
 * Dispatches the main menu's buttons by an index fixed at construction: 0 opens the image list, 1
 * toggles music, 2 toggles sound, 3 opens the policy screen, 4 opens the app's store page, and any
 * other value shares a store link. The toggles read and write flags and views held on
 * MainActivity, persist the new flag in its prefs and swap the button icon to match.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import talnotor.bynumber.chrismascolor.R;
import talnotor.bynumber.chrismascolor.activitys.ImageListActivity;
import talnotor.bynumber.chrismascolor.activitys.MainActivity;
import talnotor.bynumber.chrismascolor.activitys.PolicyActivity;

public final class MainMenuListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;


    public MainMenuListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main;
        Intent intent;
        switch (this.index) {
            case 0:
                main = this.activity;
                intent = new Intent(main, ImageListActivity.class);
                main.startActivity(intent);
                break;
            case 1:
                main = this.activity;
                // The player may be null, so the flag is flipped and later persisted regardless;
                // pausing or starting only follows the new state when a player exists.
                if (main.musicEnabled) {
                    main.musicEnabled = false;
                    MediaPlayer player = main.music;
                    if (player != null) {
                        // An IllegalStateException from a player in an unusable state is logged
                        // rather than rethrown, leaving the toggle applied.
                        try {
                            player.pause();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    main.musicEnabled = true;
                    MediaPlayer player = main.music;
                    if (player != null) {
                        try {
                            player.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }

                main.prefs.edit().putBoolean("musicEnable", main.musicEnabled).commit();
                if (main.musicEnabled) {
                    main.musicButton.setImageResource(R.drawable.ic_music_yes);
                } else {
                    main.musicButton.setImageResource(R.drawable.ic_music_no);
                }
                break;
            case 2:
                main = this.activity;
                // XOR with true flips the boolean; unlike music there is no player to act on here,
                // so only the stored flag and the icon change.
                main.soundEnabled ^= true;
                main.prefs.edit().putBoolean("soundEnable", main.soundEnabled).commit();
                if (main.soundEnabled) {
                    main.soundButton.setImageResource(R.drawable.ic_sound_yes);
                } else {
                    main.soundButton.setImageResource(R.drawable.ic_sound_no);
                }
                break;
            case 3:
                main = this.activity;
                intent = new Intent(main, PolicyActivity.class);
                main.startActivity(intent);
                break;
            case 4:
                Context context = this.activity;
                // The store URL is built from the running package name, so it follows whatever
                // package ID the app is installed under.
                intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                context.startActivity(intent);
                break;
            default:
                MainActivity sharer = this.activity;
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", sharer.getResources().getString(R.string.app_name));
                intent = shareIntent.putExtra("android.intent.extra.TEXT", "Download " + sharer.getResources().getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=" + sharer.getPackageName() + " \n\n");
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // using a remembered default.
                sharer.startActivity(Intent.createChooser(intent, "Share App"));
        }

    }
}
