// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * Shared by the stand-in ad types: fills arrive on the main thread, a filled ad is a plain
 * labelled block, and its eCPM is drawn at fill time.
 */
public class StandInAd {
    /** The network id the stand-in reports, AnyThink's own. */
    public static final int NETWORK_FIRM_ID = 35;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Random RANDOM = new Random();

    public static void post(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    /** A placement id is required; without one there is no fill. */
    public static AdError check(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("4004", "placement id is empty") : null;
    }

    public static ATAdInfo fill(String placementId) {
        return new ATAdInfo(NETWORK_FIRM_ID, placementId, 1 + RANDOM.nextInt(5000) / 100.0);
    }

    public static View view(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(18);
        view.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        return view;
    }
}
