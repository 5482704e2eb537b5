/*
 * Routes a view click to onBackPressed of whichever of three activities built the listener. Each
 * constructor records a fixed index (0 for the board, 1 for the image list, 2 for the policy
 * screen) alongside the activity, and onClick switches on that index to cast the stored object
 * back to its real type.
 */
package app.clicks;

import android.view.View;

import androidx.activity.ComponentActivity;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;
import talnotor.bynumber.chrismascolor.activitys.ImageListActivity;
import talnotor.bynumber.chrismascolor.activitys.PolicyActivity;

public final class BackClickListener implements View.OnClickListener {
    public final int index;
    public final Object activity;

    public BackClickListener(BoardActivity activity) {
        super();
        this.index = 0;
        this.activity = activity;
    }

    public BackClickListener(ImageListActivity activity) {
        super();
        this.index = 1;
        this.activity = activity;
    }

    public BackClickListener(PolicyActivity activity) {
        super();
        this.index = 2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                BoardActivity board = (BoardActivity) this.activity;
                board.onBackPressed();
                break;
            }
            case 1: {
                ComponentActivity imageList = (ImageListActivity) this.activity;
                imageList.onBackPressed();
                break;
            }
            // Index 2 lands here, and the cast to PolicyActivity holds because only the
            // PolicyActivity constructor sets that index.
            default: {
                ComponentActivity policy = (PolicyActivity) this.activity;
                policy.onBackPressed();
            }
        }

    }
}
