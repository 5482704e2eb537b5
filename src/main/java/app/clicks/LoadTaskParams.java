/*
 * Runnable that opens the completion screen for a board, passing the board's imageId as sPosition
 * and launching it through the board's result launcher so the board gets the outcome back.
 */
package app.clicks;

import android.content.Intent;

import talnotor.bynumber.chrismascolor.activitys.BoardActivity;
import talnotor.bynumber.chrismascolor.activitys.CompleteActivity;

public class LoadTaskParams implements Runnable {
    public final BoardActivity activity;


    public LoadTaskParams(BoardActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        BoardActivity board = this.activity;
        Intent intent = new Intent(board, CompleteActivity.class);
        intent.putExtra("sPosition", board.imageId);
        board.resultLauncher.launch(intent, null);
    }
}
