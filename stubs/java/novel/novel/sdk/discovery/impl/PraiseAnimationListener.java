// Stand-in for the novel SDK's praise step (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.NovelCommentAdapter;
import com.example.novelaarmerge.R;

import novel.novel.sdk.data.base.NovelServer;
import novel.novel.sdk.data.model.CommentItem;
import novel.novel.sdk.util.base.res.ResourceUtils;

/**
 * When the thumb's animation ends: sends the praise (comment/praise), counts it, shows the row as
 * praised and lets a further tap act as a row tap.
 */
public class PraiseAnimationListener implements Animation.AnimationListener {
    private final TextView countView;
    private final View container;

    public PraiseAnimationListener(NovelCommentAdapter.PraiseClickListener listener, TextView countView, View container) {
        this.countView = countView;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        String commentId = (String) container.getTag(R.id.novel_comment_id);
        NovelServer.postInBackground("comment/praise", "comment_id", commentId);
        countView.setText(String.valueOf(Long.parseLong(countView.getText().toString()) + 1));
        countView.setTextColor(ResourceUtils.getColor(R.color.novel_comment_forbid_praise_anim));
        container.setBackgroundResource(R.drawable.comment_praise_number_forbid_bg);
        NovelCommentAdapter adapter = adapterOf(container);
        if (adapter != null) {
            adapter.praisedCommentIds.add(commentId);
            for (CommentItem comment : adapter.comments) {
                if (commentId.equals(comment.commentId)) {
                    comment.praiseCount++;
                }
            }
            container.setOnClickListener(NovelCommentAdapter.accessItemClickListener(adapter));
        }
    }

    private static NovelCommentAdapter adapterOf(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AdapterView && ((AdapterView<?>) parent).getAdapter() instanceof NovelCommentAdapter) {
                return (NovelCommentAdapter) ((AdapterView<?>) parent).getAdapter();
            }
        }
        return null;
    }
}
