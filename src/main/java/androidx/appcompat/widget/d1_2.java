package androidx.appcompat.widget;

import android.content.Intent;

import talnotor.bynumber.chrismascolor.activitys.MainActivity;
import talnotor.bynumber.chrismascolor.activitys.SplashActivity;

/**
 * The splash screen's delayed task: opens the main menu and takes the splash off the back stack.
 */
public final class d1_2 implements Runnable {
    public final SplashActivity activity;

    public d1_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
