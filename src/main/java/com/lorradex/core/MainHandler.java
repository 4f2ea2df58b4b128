/*
 * A lazily created singleton Handler bound to the main looper, shared by everything that posts to
 * the main thread.
 */
package com.lorradex.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The one Handler on the main looper; posted Runnables run on the main thread.
 */
public final class MainHandler extends Handler {
    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler get() {
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // volatile field means other threads see it fully constructed.
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}
