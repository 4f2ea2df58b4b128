/*
 * An Activity that also implements DialogInterface. onCreate applies the night mode, loads the
 * alert layout across the whole window, removes the registry entry named by the launching intent,
 * and then finishes at once. dismiss and back presses first run the onPreDismiss hook and then
 * finish, while cancel finishes without it. setCustomView puts a caller's view in place of the
 * standard content panel and places the bottom panel below it.
 */
package com.baidu.android.ext.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.HashMap;

import common.core.app.res.hook.ResourcesHook;

import theme.skin.night.util.NightModeUtils;

public class BaseActivityDialog extends Activity implements DialogInterface {
    public LinearLayout contentPanel;
    public FrameLayout customPanel;
    public LinearLayout bottomPanel;
    public int bottomPanelHeight;

    /**
     * A static, string-keyed map of registry objects. Removal locks on the map itself and ignores
     * null or empty keys, so any other code that touches builders needs the same lock.
     */
    public abstract static class DialogRegistry {
        public static HashMap<String, DialogRegistry> builders;

        static {
            builders = new HashMap<>();
            new ArrayList<>();
        }

        public static void removeDialog(String key) {
            if (!TextUtils.isEmpty(key)) {
                synchronized (builders) {
                    builders.remove(key);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The night mode is read before super.onCreate and passed back to applyNightMode
        // afterwards.
        int currentNightMode = NightModeUtils.getNightMode(this);
        super.onCreate(bundle);
        NightModeUtils.applyNightMode(this, currentNightMode);
        setContentView(R.layout.searchbox_alert_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The intent extra names the registry entry, which is removed before the activity finishes
        // within this same onCreate.
        DialogRegistry.removeDialog(getIntent().getStringExtra("BOX_ACTIVITY_DIALOG_FOR_BUILDER"));
        finish();
    }

    @Override
    public void onBackPressed() {
        onPreDismiss();
        super.onBackPressed();
    }

    public void onPreDismiss() {
    }

    @Override
    public void dismiss() {
        onPreDismiss();
        finish();
    }

    @Override
    public void cancel() {
        // Unlike dismiss, this skips onPreDismiss.
        finish();
    }

    /**
     * Does nothing while customPanel is null, and a null view only empties the panel. Otherwise
     * contentPanel is hidden and bottomPanel is laid out below the custom panel with
     * bottomPanelHeight, so both of those fields must be non-null.
     */
    public void setCustomView(View view) {
        if (this.customPanel != null) {
            this.customPanel.removeAllViews();
            if (view != null) {
                this.customPanel.addView(view);
                this.contentPanel.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, this.bottomPanelHeight);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.dialog_customPanel);
                this.bottomPanel.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the custom panel here removes the caller's view before the activity is torn
        // down.
        setCustomView(null);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        // ResourcesHook is notified before every resource lookup, and the platform's resources are
        // returned unchanged.
        ResourcesHook.INSTANCE.onGetResources();
        return super.getResources();
    }
}
