// Stand-in for the light browser's statistics listeners (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.lightbrowser;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsDispatcher {
    /** Listeners by source, e.g. "light_browser". */
    public static HashMap<String, ArrayList<StatsListener>> sListenerMap = new HashMap<>();
}
