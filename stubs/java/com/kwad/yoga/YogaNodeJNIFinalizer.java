// Stand-in for the Kuaishou Yoga type YogaNodeJNIFinalizer (not served by any registry); only the members this project calls.
package com.kwad.yoga;

public class YogaNodeJNIFinalizer {
    public float flexGrow;
    public float flexShrink;

    public void setFlexGrow(float flexGrow) {
        this.flexGrow = flexGrow;
    }

    public void setFlexShrink(float flexShrink) {
        this.flexShrink = flexShrink;
    }
}
