// Stand-in for the Kuaishou SDK type AdInfoHelper (not served by any registry); only the members this project calls.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;

public class AdInfoHelper {
    // 0 when there is no ad.
    public static int getMaterialType(AdInfo info) {
        return info == null ? 0 : info.materialType;
    }
}
