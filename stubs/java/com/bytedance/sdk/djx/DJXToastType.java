// Stand-in for the DJX short-drama SDK type DJXToastType (not served by any registry); only the members this project calls.
package com.bytedance.sdk.djx;

public enum DJXToastType {
}
