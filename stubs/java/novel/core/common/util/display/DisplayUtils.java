// Stand-in for the host's display helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.core.common.util.display;

import android.content.Context;

public class DisplayUtils {
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
