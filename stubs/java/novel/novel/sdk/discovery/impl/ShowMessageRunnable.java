// Stand-in for the novel SDK's comment error step (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;

import novel.novel.sdk.util.base.widget.ToastUtils;

/** Hides the spinner and shows the message; the comment stays for another try. */
public class ShowMessageRunnable implements Runnable {
    private final DiscoveryNovelWriteCommentActivity activity;
    private final String message;

    public ShowMessageRunnable(DiscoveryNovelWriteCommentActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        DiscoveryNovelWriteCommentActivity.accessLoadingView(activity).setVisibility(View.GONE);
        ToastUtils.makeText(activity, message).show(false);
    }
}
