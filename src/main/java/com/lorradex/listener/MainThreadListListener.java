/*
 * Switches ListListener error and result callbacks onto the main thread before forwarding them to
 * the parent. Each override checks whether the current Looper is the main Looper. If so it calls
 * the parent directly; if not it posts the call through MainHandler.get() and returns without
 * waiting. onError substitutes a default text for a null message. createdAt holds the construction
 * time reported through Timestamped.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.ListListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.ListEntry;
import com.lorradex.os.CompatTargets;

import java.util.List;
import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 52})
public class MainThreadListListener extends ListListener implements Timestamped {
    // Milliseconds since the epoch when the listener was constructed. The field is public and not
    // final.
    public long createdAt = System.currentTimeMillis();

    public MainThreadListListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // The default text is applied before routing, so neither path forwards null.
        if (null == message) {
            message = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }
        // This effectively final copy of the reassigned parameter is what the anonymous Runnable
        // captures.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListListener.super.onError(code, finalMessage);
            }
        });
    }

    @Override
    public void onResults(List<ListEntry> results) {
        // If the caller is not on the main thread, onResults returns before the parent has seen
        // the results.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResults(results);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadListListener.super.onResults(results);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
