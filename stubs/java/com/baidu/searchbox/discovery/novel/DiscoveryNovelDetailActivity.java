// Stand-in for the novel SDK's book detail screen (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.example.novelaarmerge.R;

import novel.novel.sdk.util.base.widget.ToastUtils;

/** Hears novel-card broadcasts (ACTION_NOVEL_CARD) while it is open and says what the card did. */
public class DiscoveryNovelDetailActivity extends Activity {
    public static final String ACTION_NOVEL_CARD = "com.altavan.novel.NOVEL_CARD";
    private NovelCardReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new NovelCardReceiver(this);
        registerReceiver(receiver, new IntentFilter(ACTION_NOVEL_CARD), Context.RECEIVER_NOT_EXPORTED);
    }

    public void onNovelCardReceived(Intent intent) {
        boolean shelf = intent.getBooleanExtra("key_novel_add_bookshelf", false);
        ToastUtils.makeText(this, shelf ? R.string.novel_added_to_shelf : R.string.novel_followed).show(false);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
