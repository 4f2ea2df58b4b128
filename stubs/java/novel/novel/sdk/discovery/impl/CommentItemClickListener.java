// Stand-in for the novel SDK's comment row click (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.view.View;

import com.baidu.searchbox.discovery.novel.NovelCommentAdapter;

/** Hands a row tap to the adapter's comment click listener, if one is set. */
public class CommentItemClickListener implements View.OnClickListener {
    private final NovelCommentAdapter adapter;

    public CommentItemClickListener(NovelCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = NovelCommentAdapter.accessCommentClickListener(adapter);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
