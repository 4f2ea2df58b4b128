/*
 * Drives the novel comment screens, the comment list adapter and the novel-card broadcast receiver
 * under Robolectric, checking both the views and what the app stores on the test novel server.
 * Each test builds its own activity, and `NovelServerRule` installs the server address before any
 * of them run. Comment and book records are read back through `server.stored`, so every assertion
 * about a post, a praise or a follow is checked against server state rather than against the UI.
 * Server work is asynchronous, so tests poll with `Host.waitFor` and use `Host.idle` to prove that
 * nothing further happens.
 */
package com.baidu.searchbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.altavan.Host;
import com.altavan.TestServer;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;
import com.baidu.searchbox.discovery.novel.NovelCardReceiver;
import com.baidu.searchbox.discovery.novel.NovelCommentAdapter;
import com.baidu.searchbox.discovery.novel.NovelInputUserNameActivity;
import com.example.novelaarmerge.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import novel.novel.sdk.data.NovelDataUtils;
import novel.novel.sdk.data.NovelInfo;
import novel.novel.sdk.data.model.CommentItem;

/** B2: writing a comment, the comment list's praise and the novel-card receiver. */
@RunWith(RobolectricTestRunner.class)
public class NovelCommentTest {
    /**
     * Started before each test and stopped after it; it also sets and clears the `novel.api`
     * property that the app reads for its novel requests.
     */
    @Rule
    public NovelServerRule server = new NovelServerRule();

    /**
     * Passes book id 7 as a long `gid` extra and runs the full create/start/resume lifecycle, so
     * checks made right after opening already see the first-run behaviour.
     */
    private DiscoveryNovelWriteCommentActivity open() {
        Intent intent = new Intent().putExtra("gid", 7L);
        return Robolectric.buildActivity(DiscoveryNovelWriteCommentActivity.class, intent).setup().get();
    }

    /**
     * Types the text and then presses the action bar's first right text zone, the screen's send
     * button, so every check and server call that a send triggers runs synchronously from here.
     */
    private static void send(DiscoveryNovelWriteCommentActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.comment_edit)).setText(text);
        activity.actionBar.bdActionBar.rightTxtZone1View.performClick();
    }

    @Test
    public void commentAsksForANicknameThenPostsAndCloses() {
        // The comment count is taken before anything runs, so the later check can prove that
        // confirming a nickname alone posts nothing.
        int before = TestServer.get().novel().getAsJsonObject("comments").size();
        DiscoveryNovelWriteCommentActivity activity = open();
        assertEquals(NovelInputUserNameActivity.class.getName(), Host.nextIntent(activity).getComponent().getClassName());
        assertEquals(activity.getString(R.string.novel_send), activity.actionBar.bdActionBar.rightTxtZone1TextView.getText().toString());
        TextView counter = activity.findViewById(R.id.text_num);
        // The limit is 225 units. 'good\nbook' is 8 letters plus one newline counted as 15, so 8 +
        // 15 = 23, and 225 - 23 gives the 202 checked after sending.
        assertEquals("还可输入225字", counter.getText().toString());

        send(activity, "good\nbook");
        assertEquals("还可输入202字", counter.getText().toString());
        Intent askName = Host.nextIntent(activity);
        assertTrue(askName.getBooleanExtra("key_send_comment", false));
        // The nickname screen is built from the intent the comment screen fired, so it carries the
        // `key_send_comment` flag that marks a pending send.
        Activity nameScreen = Robolectric.buildActivity(NovelInputUserNameActivity.class, askName).setup().get();
        nameScreen.findViewById(R.id.user_name_ok).performClick();
        // Confirming with an empty field only shows a toast; the screen stays open and returns no
        // result.
        assertEquals(activity.getString(R.string.novel_user_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) nameScreen.findViewById(R.id.user_name_edit)).setText(" reader ");
        // The padded ' reader ' is stored as 'reader', as the server record checked below shows,
        // so the name is trimmed before use.
        nameScreen.findViewById(R.id.user_name_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(nameScreen).getResultCode());
        // Still unchanged, because the comment is only posted once the comment screen itself
        // receives RESULT_OK.
        assertEquals(before, TestServer.get().novel().getAsJsonObject("comments").size());

        // Delivering the name screen's result by hand resumes the pending send; the loading view
        // must show while the request is in flight.
        shadowOf(activity).receiveResult(askName, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        Host.waitFor(activity::isFinishing);
        // The activity finishes with a result intent holding the new server comment id and the
        // exact text, newline included, which a caller can use to show the comment at once.
        JsonObject sent = server.stored("comments", shadowOf(activity).getResultIntent().getStringExtra("comment_id"));
        assertEquals("7 reader", sent.get("gid").getAsString() + " " + sent.get("user_name").getAsString());
        assertEquals("good\nbook", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }

    @Test
    public void commentNeedsTextAtMost225WithNewlinesAs15AndANetworkAndShowsTheServersRefusal() {
        // A stored nickname skips the name screen entirely, so each send here goes straight to the
        // length and network checks.
        NovelDataUtils.setUserName(Robolectric.buildActivity(Activity.class).get(), "reader");
        // No book id: the server refuses the comment.
        DiscoveryNovelWriteCommentActivity activity = Robolectric.buildActivity(DiscoveryNovelWriteCommentActivity.class).setup().get();
        TextView tip = activity.findViewById(R.id.input_tip);
        // Whitespace and newlines alone count as empty, so the tip shows the empty-content message
        // and nothing is sent.
        send(activity, " \n ");
        assertEquals(activity.getString(R.string.novel_comment_content_is_null), tip.getText().toString());
        String words = new String(new char[210]).replace('\0', 'a');
        // 210 letters plus 'a' plus one newline counted as 15 is 211 + 15 = 226, one over the 225
        // limit.
        send(activity, words + "a\n");
        assertEquals(activity.getString(R.string.novel_comment_content_too_much), tip.getText().toString());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the send stops at a toast before any request. The original
        // network info is kept so it can be restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(activity, words + "\n");
        assertEquals(activity.getString(R.string.novel_net_error), ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // 210 + 15 = 225 sits exactly at the limit, so it passes; the failure then comes from the
        // server because no `gid` was given.
        send(activity, words + "\n");
        Host.waitFor(() -> "书籍不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertFalse(activity.isFinishing());
        // After a refused send the loading view is hidden and the activity stays open with the tip
        // cleared, so the user can retry.
        assertEquals("", tip.getText().toString());
    }

    @Test
    @Config(qualifiers = "night")
    public void atNightTheCommentPageAndItsTitleBarAreDarkUnderLightText() {
        DiscoveryNovelWriteCommentActivity activity = open();
        EditText edit = activity.findViewById(R.id.comment_edit);
        // The page background is the `ColorDrawable` two parents above the edit field. Reading it
        // this way depends on the layout's nesting.
        int page = ((ColorDrawable) ((View) edit.getParent().getParent()).getBackground()).getColor();
        int bar = ((GradientDrawable) activity.actionBar.bdActionBar.getBackground()).getColor().getDefaultColor();
        int title = activity.actionBar.bdActionBar.titleTextView.getCurrentTextColor();
        // Thresholds rather than exact colours: the page and bar must fall below luminance 0.1 and
        // the texts must rise above 0.4 in the night configuration.
        assertTrue(Color.luminance(page) < 0.1f && Color.luminance(bar) < 0.1f);
        assertTrue(Color.luminance(edit.getCurrentTextColor()) > 0.4f && Color.luminance(title) > 0.4f);
    }

    @Test
    public void praiseIsOfferedOnlyOnOthersUnpraisedCommentsAndCountsOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CommentItem> comments = new ArrayList<>();
        // Only this comment really exists on the server, so only a praise on it can be seen in the
        // stored `praise_count`; the other two ids exist only in the list.
        String ann = TestServer.call("novel/comment/add", "{\"gid\":7,\"content\":\"fine\",\"user_name\":\"ann\"}").getAsJsonObject("data").get("comment_id").getAsString();
        for (String[] c : new String[][]{{"mine", "me"}, {ann, "ann"}, {"old", "bob"}}) {
            CommentItem item = new CommentItem();
            item.commentId = c[0];
            item.userName = c[1];
            item.praiseCount = 4;
            comments.add(item);
        }
        // Marks the comment 'old' as praised already. The adapter later adds to this same set, as
        // the assertion further down proves.
        Set<String> praised = new HashSet<>(List.of("old"));
        NovelCommentAdapter adapter = new NovelCommentAdapter(activity);
        adapter.setComments(comments);
        List<View> rowClicks = new ArrayList<>();
        adapter.setCommentClickListener(rowClicks::add);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        Host.idle(100);
        // Rows render before any current user name or praised set is given, so neither is required
        // for display.
        assertEquals("shown with no nickname", 3, list.getChildCount());
        // With the user 'me', row 0 is the user's own comment, row 1 (ann) can be praised, and row
        // 2 was praised earlier; each of the three states gets its own count colour.
        adapter.setCurrentUsername("me");
        adapter.setPraisedCommentIds(praised);
        adapter.notifyDataSetChanged();
        Host.idle(100);
        int clickable = activity.getColor(R.color.novel_comment_clickable_praise);
        int[] expected = {activity.getColor(R.color.novel_comment_forbid_praise), clickable,
                activity.getColor(R.color.novel_comment_forbid_praise_anim)};
        for (int i = 0; i < 3; i++) {
            TextView count = list.getChildAt(i).findViewById(R.id.comment_praise_number);
            assertEquals("row " + i, expected[i], count.getCurrentTextColor());
        }
        // Tapping the praise area of one's own comment sends no praise and falls through to the
        // row click listener.
        list.getChildAt(0).findViewById(R.id.comment_praise_container).performClick();
        assertEquals("own comment: a row tap", 1, rowClicks.size());

        View container = list.getChildAt(1).findViewById(R.id.comment_praise_container);
        container.performClick();
        // The server record began at 0 praises, so 1 proves exactly one praise request. The row
        // shows 4 + 1 = 5 from the local count, without any reload.
        Host.waitFor(() -> server.stored("comments", ann).get("praise_count").getAsInt() == 1);
        assertEquals("5", ((TextView) container.findViewById(R.id.comment_praise_number)).getText().toString());
        // A successful praise adds the comment id to the caller's set and raises the item's own
        // `praiseCount`, so both survive a rebind.
        assertEquals(Set.of(ann, "old"), praised);
        assertEquals(5, comments.get(1).praiseCount);
        // A second tap on a comment now praised acts as a row tap, and after idling the server
        // count is still 1, so a praise counts once.
        container.performClick();
        assertEquals(2, rowClicks.size());
        Host.idle(300);
        assertEquals(1, server.stored("comments", ann).get("praise_count").getAsInt());
    }

    @Test
    public void cardFollowsTheBookOncePerTimestampAndForgetsStampsOlderThanTwoMinutes() {
        DiscoveryNovelDetailActivity detail = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class).setup().get();
        long now = System.currentTimeMillis();
        // `pendingTimestamps` is static, so it is cleared first to keep earlier tests from
        // affecting this one.
        NovelCardReceiver.pendingTimestamps.clear();
        // Both stamps are older than two minutes (200000 and 150000 ms against 120000 ms), so
        // handling any card drops them.
        NovelCardReceiver.pendingTimestamps.addAll(List.of(now - 200_000, now - 150_000));
        NovelInfo book = new NovelInfo();
        book.id = "42";
        Intent card = new Intent(DiscoveryNovelDetailActivity.ACTION_NOVEL_CARD).setPackage(detail.getPackageName())
                .putExtra("key_timestamp", now).putExtra("key_novel_info", book).putExtra("key_novel_add_bookshelf", true);
        detail.sendBroadcast(card);
        // The broadcast is delivered to the receiver registered by the detail activity. The book
        // is followed and put on the shelf asynchronously, giving one follower with `on_shelf`
        // true.
        Host.waitFor(() -> server.stored("books", "42") != null);
        assertEquals("{\"gid\":\"42\",\"followers\":1,\"on_shelf\":true}", server.stored("books", "42").toString());
        assertEquals(detail.getString(R.string.novel_added_to_shelf), ShadowToast.getTextOfLatestToast());
        // After handling, only the new stamp is left: the two stale ones were forgotten and this
        // one is remembered to reject a repeat.
        assertEquals(List.of(now), NovelCardReceiver.pendingTimestamps);

        detail.sendBroadcast(card);
        // The repeated card with the same stamp is ignored. The 150000 ms stamp was forgotten
        // above, so that card counts again and raises followers to 2.
        detail.sendBroadcast(new Intent(card).putExtra("key_timestamp", now - 150_000).putExtra("key_novel_add_bookshelf", false));
        NovelInfo noId = new NovelInfo();
        noId.type = 4;
        noId.id = "43";
        // Timestamp 0 with a type-4 book stores nothing for id 43, as the null check below shows.
        detail.sendBroadcast(new Intent(card).putExtra("key_timestamp", 0L).putExtra("key_novel_info", noId));
        Host.waitFor(() -> server.stored("books", "42").get("followers").getAsInt() == 2);
        Host.idle(300);
        assertEquals(2, server.stored("books", "42").get("followers").getAsInt());
        // The idle period after reaching 2 followers shows that no late request adds a third or
        // creates book 43.
        assertNull(server.stored("books", "43"));
        // The count is the toasts shown across all four broadcasts in this test.
        assertEquals(4, ShadowToast.shownToastCount());
    }
}
