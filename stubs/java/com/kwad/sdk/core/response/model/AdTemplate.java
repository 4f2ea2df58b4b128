// Stand-in for the Kuaishou SDK type AdTemplate (not served by any registry); only the members this project calls.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public int adStyle;
    public List<AdInfo> adInfoList = new ArrayList<>();
}
