// Stand-in for the novel SDK's comment (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data.model;

import org.json.JSONObject;

public class CommentItem {
    public String commentId;
    public String userName;
    public String content;
    public long praiseCount;
    public String publishTime;

    /** From the server's {comment_id, user_name, content, praise_count, publish_time}. */
    public static CommentItem fromJson(JSONObject json) {
        CommentItem item = new CommentItem();
        item.commentId = json.optString("comment_id");
        item.userName = json.optString("user_name");
        item.content = json.optString("content");
        item.praiseCount = json.optLong("praise_count");
        item.publishTime = json.optString("publish_time");
        return item;
    }
}
