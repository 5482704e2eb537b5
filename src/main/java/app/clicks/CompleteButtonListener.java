/*
 * Handles the two buttons of the completion screen: index 0 goes back, and any other index rewards
 * a hint and moves on to the next picture. The advance path marks the result as OK so the screen
 * that launched this one can react, then opens a fresh board for the following image position and
 * finishes this screen.
 */
package app.clicks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import talnotor.bynumber.chrismascolor.R;
import talnotor.bynumber.chrismascolor.activitys.BoardActivity;
import talnotor.bynumber.chrismascolor.activitys.CompleteActivity;

public final class CompleteButtonListener implements View.OnClickListener {
    public final int index;
    public final CompleteActivity activity;


    public CompleteButtonListener(CompleteActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompleteActivity complete;
        switch (this.index) {
            case 0:
                complete = this.activity;
                complete.onBackPressed();
                break;
            default:
                complete = this.activity;
                complete.setResult(Activity.RESULT_OK);
                SharedPreferences prefs = complete.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // A missing count starts at 3, so the first reward stores 4; commit writes
                // synchronously before the next screen is started.
                int hints = prefs.getInt("noOfHints", 3) + 1;
                prefs.edit().putInt("noOfHints", hints).commit();
                int position = complete.getIntent().getIntExtra("sPosition", 0);
                int nextPosition;
                // Wrap around to the first image after the last one
                if (position == complete.getResources().obtainTypedArray(R.array.img_list).length() - 1) {
                    // With a five-entry img_list, position 4 wraps to 0 while position 2 simply
                    // becomes 3.
                    nextPosition = 0;
                } else {
                    nextPosition = position + 1;
                }

                Intent intent = new Intent(complete, BoardActivity.class);
                intent.putExtra("sPosition", nextPosition);
                complete.startActivity(intent);
                complete.finish();
        }

    }
}
