// Stand-in for the novel SDK's skin colours (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.sdk.base.res.skin.util;

import novel.core.ui.runtime.AppRuntime;

/** One skin: the app's colours (night ones come from the -night qualifier). */
public class SkinResources {
    public static int getColor(int colorRes) {
        return AppRuntime.getAppContext().getColor(colorRes);
    }
}
