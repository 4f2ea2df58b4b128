/*
 * Hands ItemListener error and result callbacks to the parent on the main thread. Each override
 * compares Looper.myLooper() with the main Looper. It calls the parent directly on a match, or
 * posts the call through MainHandler.get() and returns. onError turns a null message into a
 * default text first. createdAt gives the Timestamped value.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.ItemListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.Item;
import com.lorradex.os.CompatTargets;

import java.util.List;
import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 79})
public class MainThreadItemListener extends ItemListener implements Timestamped {
    // Creation time in milliseconds, returned unchanged by getTimestamp.
    public long createdAt = System.currentTimeMillis();

    public MainThreadItemListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // A null message is replaced so the parent always receives text, whichever path is taken.
        if (null == message) {
            message = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }

        // The copy exists because message was reassigned, and inner classes may only capture
        // effectively final locals.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadItemListener.super.onError(code, finalMessage);
            }
        });
    }

    @Override
    public void onResults(List<Item> results) {
        // The results list reference is captured as is, so changes made to the list before the
        // Runnable runs are visible to the parent.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResults(results);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadItemListener.super.onResults(results);
            }
        });

    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
