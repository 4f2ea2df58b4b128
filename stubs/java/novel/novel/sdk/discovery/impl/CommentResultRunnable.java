// Stand-in for the novel SDK's posted-comment step (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;

import novel.novel.sdk.data.model.CommentItem;

/** Hides the spinner and closes the screen, giving back the comment's id and text. */
public class CommentResultRunnable implements Runnable {
    private final DiscoveryNovelWriteCommentActivity activity;
    private final CommentItem comment;

    public CommentResultRunnable(DiscoveryNovelWriteCommentActivity activity, CommentItem comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void run() {
        DiscoveryNovelWriteCommentActivity.accessLoadingView(activity).setVisibility(View.GONE);
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra("comment_id", comment.commentId).putExtra("content", comment.content));
        activity.finish();
    }
}
