// Stand-in for the DJX short-drama SDK type IDJXRecSwitchCallback (not served by any registry); only the members this project calls.
package com.bytedance.sdk.djx;

public interface IDJXRecSwitchCallback {
}
