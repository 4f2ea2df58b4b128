// Stand-in for the novel SDK's comment upload (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data.base;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import novel.core.ui.runtime.AppRuntime;
import novel.novel.sdk.data.model.CommentItem;

import com.example.novelaarmerge.R;

/** Posts the comment (comment/add) on its own thread and tells the callback, from that thread. */
public class SendCommentTask {
    public interface Callback {
        void onSuccess(CommentItem comment);

        void onFailure(String message);
    }

    private final long gid;
    private final int type;
    public String content;
    public String userName;
    public Callback callback;

    public SendCommentTask(long gid, int type) {
        this.gid = gid;
        this.type = type;
    }

    public void execute() {
        new Thread(() -> {
            try {
                JSONObject reply = NovelServer.post("comment/add", "gid", String.valueOf(gid), "type", String.valueOf(type),
                        "content", content, "user_name", userName);
                if (reply.optInt("errno", -1) == 0) {
                    callback.onSuccess(CommentItem.fromJson(reply.getJSONObject("data")));
                } else {
                    callback.onFailure(reply.optString("errmsg"));
                }
            } catch (IOException | JSONException e) {
                callback.onFailure(AppRuntime.getAppContext().getString(R.string.novel_comment_send_failed));
            }
        }).start();
    }
}
