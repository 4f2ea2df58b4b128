// Stand-in for the Kuaishou SDK type KsNativeAd (not served by any registry); only the members this project calls.
package com.kwad.sdk.api;

public interface KsNativeAd extends BaseKSAd {
}
