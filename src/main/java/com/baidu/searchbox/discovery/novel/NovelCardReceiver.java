/*
 * Receives novel card broadcasts for the context it was registered with. Each intent first goes to
 * DiscoveryNovelDetailActivity when that is the context. Requests carrying a non-zero
 * "key_timestamp" are then de-duplicated through a static list that all instances share, and
 * stamps two minutes or more away from now are pruned. Finally, the NovelInfo extra is turned into
 * a gid, and a background FollowBookRunnable follows the book and adds it to the bookshelf when
 * asked.
 */
package com.baidu.searchbox.discovery.novel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import novel.novel.sdk.data.NovelDataUtils;
import novel.novel.sdk.data.NovelInfo;
import novel.novel.sdk.discovery.impl.FollowBookRunnable;
import novel.novel.sdk.framework.config.DebugConfig;
import novel.novel.sdk.util.task.widget.NovelUtils;

public class NovelCardReceiver extends BroadcastReceiver {
    public static final boolean DEBUG = DebugConfig.DEBUG;

    public Context context;

    public NovelCardReceiver(Context context) {
        this.context = context;
    }

    /**
     * Static and synchronized, so duplicates are caught across every receiver instance and thread.
     */
    public static List<Long> pendingTimestamps = Collections.synchronizedList(new ArrayList<Long>());

    // 供外部回调类访问注册时传入的Context
    public static Context accessContext(NovelCardReceiver receiver) {
        return receiver.context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long timeStamp = intent.getLongExtra("key_timestamp", 0L);

        // The activity is notified before the duplicate check, so it also sees the broadcasts that
        // are dropped below.
        if (this.context instanceof DiscoveryNovelDetailActivity) {
            ((DiscoveryNovelDetailActivity) this.context).onNovelCardReceived(intent);
        }

        if (pendingTimestamps == null) {
            pendingTimestamps = Collections.synchronizedList(new ArrayList<Long>());
        }
        //当前发送请求数的时间戳有重复的话，当前请求将会被丢弃
        if (timeStamp != 0 && pendingTimestamps.contains(timeStamp)) {
            // A timestamp of 0 means the extra was absent; such broadcasts are never treated as
            // duplicates.
            return;
        }
        //记录本次请求的时间戳，并清理过期的时间戳
        if (timeStamp != 0) {
            pendingTimestamps.add(timeStamp);
            if (null != pendingTimestamps) {
                long current = System.currentTimeMillis();
                // remove(pendingStamp) boxes the long and removes by value, not by index, and i--
                // keeps the loop on the next element. Example: a stamp 150000 ms from now exceeds
                // 120000 and is dropped. Because Math.abs is used, stamps two minutes or more in
                // the future go too, including the stamp just added.
                for (int i = 0;i < pendingTimestamps.size(); i++) {
                    long pendingStamp = pendingTimestamps.get(i);
                    //当前发送请求时间与发送请求数的时间戳差值是否不小于2分钟
                    if (Math.abs((current - pendingStamp)) >= 2 * 60 * 1000) {
                        pendingTimestamps.remove(pendingStamp);
                        i--;
                    }
                }
            }
        }

        if (DEBUG) {
            Log.d("NovelCardReceiver", "receiver timestamp: " + timeStamp);
        }
        NovelInfo novelInfo = (NovelInfo) intent.getSerializableExtra("key_novel_info");
        if (novelInfo == null) {
            return ;
        }

        final boolean needAddBook = intent.getBooleanExtra("key_novel_add_bookshelf", false);
        // Novels of type 4 get gid -1 and are skipped by the check below, as are ids that parse to
        // zero or less.
        final long gidLong = novelInfo.type != 4 ? NovelDataUtils.parseGid(novelInfo.id) : -1L;
        if (gidLong <= 0) {
            return ;
        }
        NovelUtils.runTask(new FollowBookRunnable(this,needAddBook,novelInfo,gidLong), "followbook", 3);
    }
}
