/*
 * Receives the result of a screen launched from the board and finishes the board only when that
 * screen reports RESULT_OK, so a cancelled or other result leaves the board open. The untyped
 * value is cast to ActivityResult.
 */
package app.clicks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;

public final class ResultCallback implements ActivityResultCallback {
    public final BoardActivity activity;


    public ResultCallback(BoardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        BoardActivity board = this.activity;
        ActivityResult result = (ActivityResult) value;
        if (result.getResultCode() == Activity.RESULT_OK) {
            board.finish();
        }
    }
}
