// Stand-in for the host's runtime helpers (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package common.base.runtime.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /** Never null: empty or broken text gives an empty object. */
    public static JSONObject parseJson(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return new JSONObject(text);
            } catch (JSONException ignored) {
            }
        }
        return new JSONObject();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
