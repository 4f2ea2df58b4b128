// Stand-in for the Kuaishou SDK type KsFullScreenVideoAd (not served by any registry); only the members this project calls.
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd extends BaseKSAd {
}
