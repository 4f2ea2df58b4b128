/*
 * Relays upload results from UploadClient to the callback held by a ReportUploadTask, passing
 * error code, message and response through unchanged; task.callback is read at each call and must
 * be non-null.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import com.netease.htprotect.necrash.nis.upload.UploadClient;

final class ReportListenerAdapter implements UploadClient.UploadCallback {

    final ReportUploadTask task;

    ReportListenerAdapter(ReportUploadTask task) {
        this.task = task;
    }
 
    
    @Override
    public void onError(int errorCode, String errorMessage) {
        task.callback.onError(errorCode, errorMessage);
    }

    @Override
    public void onSuccess(String response) {
        task.callback.onSuccess(response);
    }
}
