// Stand-in for the Kuaishou SDK type AdExposureFailedReason (not served by any registry); only the members this project calls.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
    public int adnType;
    public String adnName;
    public String adTitle;
    public String adUserName;
    public String adRequestId;
    public int isShow;
    public int isClick;
}
