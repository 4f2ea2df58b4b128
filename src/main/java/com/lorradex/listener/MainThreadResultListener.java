/*
 * Delivers ResultListener error and result callbacks to the parent, forcing them onto the main
 * thread. Each override checks Looper.myLooper() against the main Looper. A match calls the parent
 * inline; any other thread posts a Runnable through MainHandler.get(). onError maps a null message
 * to a default text before deciding. createdAt is the construction timestamp returned by
 * getTimestamp.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.ResultListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.Result;
import com.lorradex.os.CompatTargets;

import java.util.List;
import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 22})
public class MainThreadResultListener extends ResultListener implements Timestamped {
    // Captured at construction with System.currentTimeMillis(). It is publicly writable.
    public long createdAt = System.currentTimeMillis();

    public MainThreadResultListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // The replacement runs before the Looper check, so the parent gets a non-null message on
        // both paths.
        if (null == message) {
            message = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }
        // A copy is required because message is reassigned above and anonymous classes capture
        // only effectively final locals.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadResultListener.super.onError(code, finalMessage);
            }
        });
    }

    @Override
    public void onResults(List<Result> results) {
        // The direct path runs the parent synchronously. The posted path defers it, so callers
        // must not expect results to be handled when this returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResults(results);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadResultListener.super.onResults(results);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
