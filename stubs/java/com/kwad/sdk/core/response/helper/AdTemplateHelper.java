// Stand-in for the Kuaishou SDK type AdTemplateHelper (not served by any registry); only the members this project calls.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHelper {
    // The template's first ad, or null when it has none.
    public static AdInfo getAdInfo(AdTemplate template) {
        return template.adInfoList.isEmpty() ? null : template.adInfoList.get(0);
    }

    public static int getAdStyle(AdTemplate template) {
        return template.adStyle;
    }
}
