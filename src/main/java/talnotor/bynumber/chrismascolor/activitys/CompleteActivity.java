/*
 * Shows the completion screen. Its two buttons share CompleteButtonListener and are told apart by
 * index 0 and 1, and backing out reports RESULT_OK.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.os.Bundle;

import base.BaseActivity;

import app.clicks.CompleteButtonListener;

import talnotor.bynumber.chrismascolor.R;

public class CompleteActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed finishes the activity, so the caller receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_complete);

        findViewById(R.id.cancelPlayId).setOnClickListener(new CompleteButtonListener(this, 0));
        findViewById(R.id.goToNextLavelId).setOnClickListener(new CompleteButtonListener(this, 1));
    }
}
