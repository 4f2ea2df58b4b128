/*
 * Reports the newest last-known fix among the enabled providers synchronously on the caller's
 * thread; no fresh location is requested.
 */
package com.altavan.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * An approximate position from the newest location the device knows, by any provider.
 */
public class IpLocationHelper {
    public interface Callback {
        void onSuccess(double lat, double lng, String source);

        void onFail(String error);
    }

    public static void locate(Context context, Callback callback) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // The newest fix by its time wins, whatever its accuracy, and providers with no
                // fix are skipped.
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws SecurityException; the callback then
            // gets the message and onSuccess is not called.
            callback.onFail(e.getMessage());
            return;
        }
        if (best == null) {
            callback.onFail("no location");
        } else {
            callback.onSuccess(best.getLatitude(), best.getLongitude(), best.getProvider());
        }
    }
}
