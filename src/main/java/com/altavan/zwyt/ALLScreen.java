/*
 * Lets the activity's content draw behind the status bar, which becomes transparent but stays
 * shown; the content must leave room so the bar doesn't cover it.
 */
package com.altavan.zwyt;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Lays an activity out under a transparent status bar.
 */
public class ALLScreen {
    private final Activity activity;

    public ALLScreen(Activity activity) {
        this.activity = activity;
    }

    public void setFullScreen() {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
