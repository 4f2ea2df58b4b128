// Stand-in for the Kuaishou SDK type AdInfo (not served by any registry); only the members this project calls.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public int materialType;
}
