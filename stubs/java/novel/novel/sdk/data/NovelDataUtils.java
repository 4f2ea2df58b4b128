// Stand-in for the novel SDK's user and book data (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The reader's nickname is kept in the preference file "novel_user". */
public class NovelDataUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("novel_user", 0);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("user_name", null);
    }

    public static void setUserName(Context context, String name) {
        prefs(context).edit().putString("user_name", name).apply();
    }

    /** The book id, or -1 when the text is not a number. */
    public static long parseGid(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }
}
