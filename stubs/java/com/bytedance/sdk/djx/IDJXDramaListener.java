// Stand-in for the short-drama (DJX) content SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.djx;

public interface IDJXDramaListener {
    /** An episode of a drama has been watched to its end. */
    void onDJXVideoOver(long dramaId, int index);
}
