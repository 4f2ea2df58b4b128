// Stand-in for the novel SDK's resource helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.util.base.res;

import novel.core.ui.runtime.AppRuntime;

public class ResourceUtils {
    public static int getColor(int colorRes) {
        return AppRuntime.getAppContext().getColor(colorRes);
    }
}
