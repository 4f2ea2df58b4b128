/*
 * Ensures TaskListener callbacks for errors, completion, finish and cancellation reach the parent
 * on the main thread. Each of the four overrides calls the parent inline when the current Looper
 * is the main Looper. Otherwise it posts a Runnable through MainHandler.get() and returns
 * immediately. onError first replaces a null message with a default text. createdAt records the
 * creation time exposed by Timestamped.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.TaskListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.Task;
import com.lorradex.os.CompatTargets;

import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 131})
public class MainThreadTaskListener extends TaskListener implements Timestamped {
    // Milliseconds captured when the listener is created. It is public, so it can be reassigned
    // after construction.
    public long createdAt = System.currentTimeMillis();

    public MainThreadTaskListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // The substitution happens before the thread check, so neither path forwards a null
        // message.
        if (null == message) {
            message = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }
        // The reassigned parameter is copied into an effectively final local that the Runnable can
        // capture.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadTaskListener.super.onError(code, finalMessage);
            }
        });


    }

    @Override
    public void onComplete(Task task) {
        // The task reference is captured by the posted Runnable, so the parent sees the task's
        // state when the Runnable runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onComplete(task);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadTaskListener.super.onComplete(task);
            }
        });
    }

    @Override
    public void onFinish() {
        // With no arguments to capture, a deferred onFinish holds only a reference to this
        // listener until it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadTaskListener.super.onFinish();
            }
        });
    }

    @Override
    public void onCancel(Task task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onCancel(task);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadTaskListener.super.onCancel(task);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
