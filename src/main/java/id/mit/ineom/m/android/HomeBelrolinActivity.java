/*
 * Reuses ResourceCenterActivity with a no-action-bar theme and a layout that draws content behind
 * a transparent status bar.
 */
package id.mit.ineom.m.android;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.base2.BaseActivity;

public class HomeBelrolinActivity extends ResourceCenterActivity {
    public HomeBelrolinActivity() {}

    @Override
    public void applyFullscreen() {
        // Stable and fullscreen layout flags place content under the status bar without hiding it.
        // The translucent-status flag is cleared so the transparent color set next is shown.
        int flags =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE     |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            getWindow().getDecorView().setSystemUiVisibility(flags);
            BaseActivity.setWindowFlag(HomeBelrolinActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         // The theme is set before super.onCreate so it is already in place when the superclass's
         // onCreate runs.
         this.setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        applyFullscreen();
    }
}
