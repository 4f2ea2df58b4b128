// Stand-in for the Kuaishou SDK type BaseKSAd (not served by any registry); only the members this project calls.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface BaseKSAd {
    int getECPM();

    void setBidEcpm(long bidEcpm, long highestLossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
