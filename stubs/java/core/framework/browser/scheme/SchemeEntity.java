// Stand-in for the browser's app-scheme request (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme;

import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * An app scheme SCHEME_HEAD + "dispatcher/action?name=value..."; the query gives params
 * (e.g. params={json} and callback=fn).
 */
public class SchemeEntity {
    public static final String SCHEME_HEAD = "novelapp://";

    public final Uri uri;
    public String source;
    public String pageUrl;
    public String referUrl;
    public HashMap<String, String> params;
    public JSONObject result;
    public boolean onlyVerify;
    private int actionIndex;

    public SchemeEntity(Uri uri, String source) {
        this.uri = uri;
        this.source = source;
        if (uri.isHierarchical()) {
            params = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
    }

    public String getDispatcherName() {
        return uri.getHost();
    }

    /** The next action of the path; consume moves past it. */
    public String getAction(boolean consume) {
        List<String> path = uri.getPathSegments();
        String action = actionIndex < path.size() ? path.get(actionIndex) : null;
        if (consume && action != null) {
            actionIndex++;
        }
        return action;
    }
}
