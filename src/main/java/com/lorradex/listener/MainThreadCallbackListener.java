/*
 * Forwards CallbackListener session events to the parent after choosing the thread they run on.
 * onStart uses a different test from the rest: ThreadState.isDispatchThread, falling back to
 * Dispatcher.execute. onStop, onPause and onProgress compare the current Looper with the main
 * Looper and otherwise post through MainHandler. A direct call finishes before the method returns,
 * but a deferred one has not run yet. createdAt supplies the Timestamped value.
 */
package com.lorradex.listener;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.callback.CallbackListener;
import com.lorradex.core.MainHandler;
import com.lorradex.exec.Dispatcher;
import com.lorradex.model.Session;
import com.lorradex.model.SessionInfo;
import com.lorradex.os.CompatTargets;
import com.lorradex.thread.ThreadState;

import java.util.function.Function;

/**
 * 将回调切换到目标线程后转发给父类.
 */
@CompatTargets(value = {0, 1, 231, 7})
public class MainThreadCallbackListener extends CallbackListener implements Timestamped {
    public long createdAt = System.currentTimeMillis();

    public MainThreadCallbackListener(Function<SparseArray<Object>, Object> mapTransform) {
        super(mapTransform);
    }

    @Override
    public void onStart(Session start) {
        // Only onStart is routed by the dispatch-thread check rather than the main Looper. A
        // deferred start and a deferred stop therefore go through different queues, and nothing
        // here orders them against each other.
        if (ThreadState.isDispatchThread()) {
            super.onStart(start);
        } else {
            Dispatcher.execute(new Runnable() {
                @Override
                public void run() {
                    MainThreadCallbackListener.super.onStart(start);
                }
            });
        }

    }

    @Override
    public void onStop(final SessionInfo stop) {
        // On the main thread the parent handles the stop at once. From any other thread it is
        // queued through MainHandler and this method returns immediately.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStop(stop);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadCallbackListener.super.onStop(stop);
            }
        });
    }

    @Override
    public void onPause(final Session pause) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onPause(pause);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadCallbackListener.super.onPause(pause);
            }
        });
    }

    @Override
    public void onProgress(final Session progress, final SessionInfo extra) {
        // The posted Runnable captures both object references. When it runs later, the parent sees
        // their state at that moment, not at the time of the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onProgress(progress, extra);
            return;
        }
        MainHandler.get().post(new Runnable() {
            @Override
            public void run() {
                MainThreadCallbackListener.super.onProgress(progress, extra);
            }
        });
    }

    @Override
    public long getTimestamp() {
        return createdAt;
    }
}
