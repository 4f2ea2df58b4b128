// Stand-in for the Kuaishou SDK type KsFeedAd (not served by any registry); only the members this project calls.
package com.kwad.sdk.api;

public interface KsFeedAd extends BaseKSAd {
}
