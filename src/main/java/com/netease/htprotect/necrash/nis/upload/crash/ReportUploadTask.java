/*
 * Runnable that passes a raw parameter map straight to the Map overload of UploadClient.upload,
 * with no encoding step, and routes the result to the caller's callback through a
 * ReportListenerAdapter.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import android.text.TextUtils;

import com.netease.htprotect.necrash.nis.upload.UploadClient;

import java.util.Map;

public final class ReportUploadTask implements Runnable{
    private final Map params;
    private final String url;
    final UploadClient.UploadCallback callback;


    ReportUploadTask(Map params, String url, UploadClient.UploadCallback callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An empty URL, null params or null callback ends the run silently, and no callback fires;
        // unlike the encoded task, there is no interrupt check.
        if (TextUtils.isEmpty(url) || params == null || callback == null) {
            return;
        }

        UploadClient.upload(url, params, new ReportListenerAdapter(this));
    }

}
