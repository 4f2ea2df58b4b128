/*
 * Records itself as a static instance in onCreate and tracks every live activity through lifecycle
 * callbacks, in creation order. Static helpers use that list to reach the newest activity, to
 * finish all activities above the first, or to finish them all. The static strings hold the ad and
 * SDK identifiers that other code reads.
 */
package com.altavan.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the ad and SDK ids, and the open activities.
 */
public class App extends Application {
    private static App instance;
    /**
     * Ordered oldest first. An activity is added when it is created and removed when it is
     * destroyed, so only live activities remain.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static String HTP_BUSINESS_ID = "htp_business";
    public static String csjAppId = "csj_app";
    public static String channelCode = "";
    public static String djSdkConfigFileName = "";
    public static String takuAppId = "taku_app";
    public static String takuAppKey = "taku_key";
    public static String takuSignKey = "taku_sign";
    public static String takuKaiPing = "taku_splash";
    public static String takuChaPing = "taku_interstitial";
    public static String takuXinXi = "taku_native";

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance works from here on; before onCreate it returns null.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The most recently opened activity still alive, or null.
     */
    public static Activity getOneActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Back to the main screen: closes every open activity above the first one still alive.
     */
    public static void goHome() {
        // Stops at index 1 and keeps index 0: with [Main, List, Detail] it finishes Detail and
        // then List. finish only asks an activity to close, and removal happens later in
        // onActivityDestroyed.
        for (int i = activities.size() - 1; i > 0; i--) {
            activities.get(i).finish();
        }
    }

    public void exitApp() {
        // Iterates over a copy, so the loop is unaffected if the list changes while the activities
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
