/*
 * Moves EventListener callbacks for errors, completion, finish and cancellation onto the main
 * thread before the parent handles them. All four overrides share one pattern: they call the
 * parent inline when the current Looper is the main Looper, and otherwise post a Runnable through
 * MainHandler.get() and return at once. onError additionally replaces a null message with a
 * default text. createdAt records when the listener was built and backs getTimestamp.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.EventListener;
import com.lorradex.core.MainHandler;
import com.lorradex.model.Event;
import com.lorradex.os.CompatTargets;

import java.util.function.Function;

/**
 * 将回调切换到主线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 48})
public class MainThreadEventListener extends EventListener implements Timestamped {
    // Set once from System.currentTimeMillis() when the object is created. It is public, so other
    // code can overwrite it.
    public long createdAt = System.currentTimeMillis();

    public MainThreadEventListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onError(int code, String message) {
        // The default is applied before the thread check, so both the direct and the posted path
        // pass a non-null message.
        if (null == message) {
            message = "未知异常";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, message);
            return;
        }
        // The reassigned parameter is copied into a new local so the anonymous Runnable can
        // capture it.
        String finalMessage = message;
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventListener.super.onError(code, finalMessage);
            }
        });


    }

    @Override
    public void onComplete(Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onComplete(event);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventListener.super.onComplete(event);
            }
        });
    }

    @Override
    public void onFinish() {
        // onFinish carries no arguments, so a deferred call needs nothing captured except this
        // instance.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onFinish();
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventListener.super.onFinish();
            }
        });
    }

    @Override
    public void onCancel(Event event) {
        // When the call comes from a background thread, the parent sees the cancellation only
        // after the posted Runnable runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onCancel(event);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadEventListener.super.onCancel(event);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
