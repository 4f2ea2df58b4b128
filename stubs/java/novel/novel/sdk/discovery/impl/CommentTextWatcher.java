// Stand-in for the novel SDK's comment counter (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;
import com.example.novelaarmerge.R;

/** Shows how many of the 225 counted characters are left and clears the tip. */
public class CommentTextWatcher implements TextWatcher {
    private final DiscoveryNovelWriteCommentActivity activity;

    public CommentTextWatcher(DiscoveryNovelWriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int left = 225 - DiscoveryNovelWriteCommentActivity.accessCommentLength(activity);
        DiscoveryNovelWriteCommentActivity.accessTextNumView(activity)
                .setText(activity.getString(R.string.novel_comment_text_num, String.valueOf(left)));
        DiscoveryNovelWriteCommentActivity.accessInputTipView(activity).setText("");
    }
}
