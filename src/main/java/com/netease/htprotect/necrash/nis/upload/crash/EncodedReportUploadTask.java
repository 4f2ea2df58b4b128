/*
 * Runnable that sends a parameter map, encoded by UploadClient.encode with utf-8, to a URL through
 * UploadClient. The result reaches the caller's callback through an EncodedReportListenerAdapter
 * built around this task.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import android.text.TextUtils;

import com.netease.htprotect.necrash.nis.upload.Logger;
import com.netease.htprotect.necrash.nis.upload.UploadClient;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class EncodedReportUploadTask implements Runnable{
    private final Map params;
    private final String url;
    final UploadClient.UploadCallback callback;


    public EncodedReportUploadTask(Map params, String url, UploadClient.UploadCallback callback) {
        this.params = params;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An empty URL, null params or null callback makes the task a silent no-op, with no
        // callback fired.
        if (TextUtils.isEmpty(url) || params == null || callback == null) {
            return;
        }

        // If the worker thread was interrupted before the upload starts, the upload is skipped
        // without notifying the callback.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        try {
            UploadClient.upload(url, true, false, UploadClient.encode(params, "utf-8"),
                    null, null, new EncodedReportListenerAdapter(this));
        }catch (UnsupportedEncodingException e) {
            Logger.error("EncodingException" + e.getMessage());
        }

    }

}
