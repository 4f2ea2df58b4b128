// Stand-in for the novel SDK's comment upload result (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;

import novel.novel.sdk.data.base.SendCommentTask;
import novel.novel.sdk.data.model.CommentItem;

/** The posted comment (with the sent text, if the server left it out) or the server's message. */
public class SendCommentCallback implements SendCommentTask.Callback {
    private final DiscoveryNovelWriteCommentActivity activity;
    private final String sentText;

    public SendCommentCallback(DiscoveryNovelWriteCommentActivity activity, String sentText) {
        this.activity = activity;
        this.sentText = sentText;
    }

    @Override
    public void onSuccess(CommentItem comment) {
        if (TextUtils.isEmpty(comment.content)) {
            comment.content = sentText;
        }
        DiscoveryNovelWriteCommentActivity.accessShowCommentResult(activity, comment);
    }

    @Override
    public void onFailure(String message) {
        DiscoveryNovelWriteCommentActivity.accessShowMessage(activity, message);
    }
}
