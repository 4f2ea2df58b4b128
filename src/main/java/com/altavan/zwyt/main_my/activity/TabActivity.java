/*
 * Sets a fixed layout and takes its title from the int extra "type". A missing extra defaults to
 * 1, which gives the trial-play title; any other value gives the generic task title.
 */
package com.altavan.zwyt.main_my.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.altavan.R;
import com.altavan.base.CommonBaseActivity;

/**
 * A task list screen titled by the int extra "type": 1 is the trial-play tasks.
 */
public class TabActivity extends CommonBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 1 ? "试玩任务" : "任务");
    }
}
