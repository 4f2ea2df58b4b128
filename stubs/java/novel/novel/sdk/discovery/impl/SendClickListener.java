// Stand-in for the novel SDK's send button (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;

public class SendClickListener implements View.OnClickListener {
    private final DiscoveryNovelWriteCommentActivity activity;

    public SendClickListener(DiscoveryNovelWriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DiscoveryNovelWriteCommentActivity.accessSendComment(activity);
    }
}
