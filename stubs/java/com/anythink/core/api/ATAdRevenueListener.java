// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves; only the members this project calls.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
