// Stand-in for the novel SDK's toasts (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.util.base.widget;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private final Toast toast;

    private ToastUtils(Toast toast) {
        this.toast = toast;
    }

    public static ToastUtils makeText(Context context, String text) {
        return new ToastUtils(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public static ToastUtils makeText(Context context, int text) {
        return new ToastUtils(Toast.makeText(context, text, Toast.LENGTH_SHORT));
    }

    public void show(boolean longDuration) {
        if (longDuration) {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
}
