// Stand-in for the short-drama (DJX) content SDK, which no registry serves; only the members this project calls.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
