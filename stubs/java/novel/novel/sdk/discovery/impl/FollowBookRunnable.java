// Stand-in for the novel SDK's follow-book task (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.discovery.impl;

import android.util.Log;

import com.baidu.searchbox.discovery.novel.NovelCardReceiver;

import org.json.JSONException;

import java.io.IOException;

import novel.novel.sdk.data.NovelInfo;
import novel.novel.sdk.data.base.NovelServer;

/** Follows the book on the novel server (book/follow), also putting it on the shelf when asked. */
public class FollowBookRunnable implements Runnable {
    private final boolean addToShelf;
    private final long gid;

    public FollowBookRunnable(NovelCardReceiver receiver, boolean addToShelf, NovelInfo info, long gid) {
        this.addToShelf = addToShelf;
        this.gid = gid;
    }

    @Override
    public void run() {
        try {
            NovelServer.post("book/follow", "gid", String.valueOf(gid), "add_shelf", addToShelf ? "1" : "0");
        } catch (IOException | JSONException e) {
            Log.w("FollowBook", gid + ": " + e);
        }
    }
}
