/*
 * Returns a centred text view labelled 广告 for any native ad; none of the ad arguments, nor
 * isBanner, change the result.
 */
package com.altavan.zwyt.taku;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdInfo;

/**
 * Builds the view of a self-rendered native creative: a labelled block.
 */
public class MediationNativeAdUtil {
    public static View getViewFromNativeAd(Context context, ATNativeAdInfo adInfo, ATAdInfo atAdInfo, boolean isBanner) {
        // A new view is made on every call, so each caller gets its own instance.
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
