// Stand-in for the browser's scheme result format (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package core.framework.browser.scheme.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import core.framework.browser.scheme.CallbackHandler;
import core.framework.browser.scheme.SchemeEntity;

public class SchemeResultUtils {
    /** {"status": code, "data": data}; 0 is success. */
    public static JSONObject wrapResult(JSONObject data, int code) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", code);
            if (data != null) {
                result.put("data", data);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Also hands the result to the page's "callback" function, when the scheme names one. */
    public static JSONObject wrapCallbackResult(CallbackHandler handler, SchemeEntity entity, int code) {
        JSONObject result = wrapResult(null, code);
        String callback = entity.params != null ? entity.params.get("callback") : null;
        if (handler != null && !TextUtils.isEmpty(callback)) {
            handler.onJsEvent(callback, result.toString());
        }
        return result;
    }
}
