/*
 * Counts started activities to tell when the app as a whole enters or leaves the foreground. get
 * registers a single instance with the Application on its first call. Only changes of the count
 * between zero and one notify the listeners.
 */
package com.altavan.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app's first activity starts (foreground) and its last one stops
 * (background).
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks instance;
    /**
     * Copy-on-write, so a listener can add or remove listeners while it is being notified.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public interface Listener {
        void onForeground();

        void onBackground();
    }

    public static ForegroundCallbacks get(Context context) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment tests the old value: going from 0 to 1 announces the foreground, and
        // going from 1 to 2 is silent.
        if (started++ == 0) for (Listener l : listeners) l.onForeground();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When screens switch, the next activity starts before the previous one stops, so the
        // count goes 1, 2, 1 and no background is reported.
        if (--started == 0) for (Listener l : listeners) l.onBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
