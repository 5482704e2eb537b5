/*
 * Shows the splash layout and seeds default preferences on the first launch. While the screen is
 * resumed, m_handlerTask is posted to run after 600 ms. It is removed in onPause so it never fires
 * after the screen is left.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.d1_2;

import base.BaseActivity;

import talnotor.bynumber.chrismascolor.R;

public class SplashActivity extends BaseActivity {

    public Handler m_handler;
    public Runnable m_handlerTask;

    public SplashActivity() {
        m_handlerTask = new d1_2(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.m_handler = new Handler(Looper.getMainLooper());

        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // Defaults to true, so the block below runs only until it writes false. It stores music
        // on, sound on and 3 hints.
        boolean firstTime = prefs.getBoolean("CallOnlyOnce", true);

        if (firstTime) {
            prefs.edit().putBoolean("musicEnable", true).commit();
            prefs.edit().putBoolean("soundEnable", true).commit();
            prefs.edit().putInt("noOfHints", 3).commit();
            prefs.edit().putBoolean("CallOnlyOnce", false).commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the pending task, so leaving within 600 ms stops it. The next onResume posts it
        // again.
        this.m_handler.removeCallbacks(m_handlerTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.m_handler.postDelayed(m_handlerTask, 600);
    }
}
