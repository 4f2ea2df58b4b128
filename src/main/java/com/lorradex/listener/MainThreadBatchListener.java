/*
 * Relays batch callbacks to the BatchListener parent, calling it directly when already on the
 * Android main thread. Each override compares the current thread's Looper with the main Looper. On
 * a match the parent runs synchronously. Otherwise the call is posted through MainHandler.get(),
 * and the method returns before the parent runs. createdAt holds the construction time and is
 * exposed through Timestamped.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.BatchListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.BatchEntry;
import com.lorradex.os.CompatTargets;

import java.util.List;
import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 47})
public class MainThreadBatchListener extends BatchListener implements Timestamped {
    // Wall-clock milliseconds taken at construction. It is public and writable, and getTimestamp
    // returns whatever it currently holds.
    public long createdAt = System.currentTimeMillis();

    public MainThreadBatchListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // Null is swapped for a fixed default text before either path, so the parent never gets a
        // null message from here.
        if (null == message) {
            message = "未知异常";
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }
        // Needed because message was reassigned above, and the anonymous Runnable can only capture
        // effectively final locals.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadBatchListener.super.onError(code, finalMessage);
            }
        });
    }

    @Override
    public void onResults(List<BatchEntry> results) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResults(results);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadBatchListener.super.onResults(results);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
