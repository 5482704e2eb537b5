/*
 * Shows the bundled policy page in a WebView under a toolbar with a back button. The page loads
 * from the app's assets with a 12 point default font and a transparent background. Long presses
 * and their haptic feedback are turned off on the view.
 */
package talnotor.bynumber.chrismascolor.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseActivity;

import app.clicks.BackClickListener;
import app.clicks.LongPressBlocker;

import puzzle.DisplayUtils;

import talnotor.bynumber.chrismascolor.R;

public class PolicyActivity extends BaseActivity {

    public ImageButton backButton;
    public WebView policyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        int statusHeight = DisplayUtils.getStatusBarHeight(this);
        LinearLayout statusBar = findViewById(R.id.statusBarHeight);
        // The spacer views are sized to the system bar heights, with both width and height set to
        // that value.
        statusBar.setLayoutParams(new LinearLayout.LayoutParams(statusHeight, statusHeight));

        int navHeight = DisplayUtils.getNavHeight(this);
        LinearLayout navBar = findViewById(R.id.navHeight);
        navBar.setLayoutParams(new LinearLayout.LayoutParams(navHeight, navHeight));

        TextView textView = findViewById(R.id.toolBarTitleId);
        textView.setText(R.string.activity_policy);

        this.backButton = findViewById(R.id.toolBarBackButtonId);
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new BackClickListener(this));

        this.policyView = findViewById(R.id.webViewPolicyId);
        this.policyView.getSettings().setDefaultFontSize(12);
        this.policyView.loadUrl("file:///android_asset/p_html.html");
        // Transparent so the layout behind the WebView shows through the page.
        this.policyView.setBackgroundColor(Color.TRANSPARENT);
        // The listener, setLongClickable(false) and the disabled haptic feedback keep a long press
        // from acting on the page or vibrating.
        this.policyView.setOnLongClickListener(LongPressBlocker.BLOCKER);
        this.policyView.setLongClickable(false);
        this.policyView.setHapticFeedbackEnabled(false);
    }
}
