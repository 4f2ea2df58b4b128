// Novel part of the stand-in backend: comments and their praise, book follows and auto-buy choices, with real state.
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Answers the novel part's form posts below "novel/" (its setting novel_api_base_url) in the shape
 * it reads: {"errno": 0, "data": ...}, or {"errno": 1, "errmsg": ...} for a refusal. The state is
 * the object ApiServer hands in: "comments" by comment_id and "books" by gid (followers, on_shelf,
 * auto_buy).
 */
final class NovelApi {
    private final JsonObject state;
    private int nextCommentId = 1;

    NovelApi(JsonObject state, Map<String, ApiServer.Handler> routes) {
        this.state = state;
        state.add("comments", new JsonObject());
        state.add("books", new JsonObject());
        route(routes, "comment/add", this::addComment);
        route(routes, "comment/praise", r -> {
            JsonObject comment = state.getAsJsonObject("comments").getAsJsonObject(String.valueOf(r.param("comment_id")));
            if (comment == null) throw refusal("评论不存在");
            comment.addProperty("praise_count", comment.get("praise_count").getAsLong() + 1);
            return comment.deepCopy();
        });
        route(routes, "book/follow", r -> {
            JsonObject book = book(r);
            book.addProperty("followers", book.get("followers").getAsInt() + 1);
            if ("1".equals(r.param("add_shelf"))) book.addProperty("on_shelf", true);
            return book.deepCopy();
        });
        route(routes, "autobuy/sync", r -> {
            String status = r.param("status");
            if (!"0".equals(status) && !"1".equals(status)) throw refusal("自动购买状态错误");
            JsonObject book = book(r);
            book.addProperty("auto_buy", status);
            return book.deepCopy();
        });
    }

    /** Registers a handler of the data; its ApiError becomes the refusal's errmsg. */
    private static void route(Map<String, ApiServer.Handler> routes, String path, ApiServer.Handler data) {
        routes.put("novel/" + path, r -> {
            JsonObject reply = new JsonObject();
            try {
                reply.add("data", data.handle(r));
                reply.addProperty("errno", 0);
            } catch (ApiServer.ApiError e) {
                reply.addProperty("errno", 1);
                reply.addProperty("errmsg", e.getMessage());
            }
            return reply;
        });
    }

    private static ApiServer.ApiError refusal(String msg) {
        return new ApiServer.ApiError(1, msg);
    }

    /** A comment of a book by the given user name, with no praise yet. */
    private JsonObject addComment(ApiServer.Request r) {
        String gid = book(r).get("gid").getAsString();
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw refusal("评论内容不能为空");
        if (r.param("user_name") == null) throw refusal("请先设置昵称");
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_id", String.valueOf(nextCommentId++));
        comment.addProperty("gid", gid);
        comment.addProperty("user_name", r.param("user_name"));
        comment.addProperty("content", content);
        comment.addProperty("praise_count", 0);
        comment.addProperty("publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        state.getAsJsonObject("comments").add(comment.get("comment_id").getAsString(), comment);
        return comment.deepCopy();
    }

    /** The stored book of the request's gid, made on first use; a gid that is not a positive number is refused. */
    private JsonObject book(ApiServer.Request r) {
        String gid = r.param("gid");
        try {
            if (gid == null || Long.parseLong(gid) <= 0) throw refusal("书籍不存在");
        } catch (NumberFormatException e) {
            throw refusal("书籍不存在");
        }
        JsonObject books = state.getAsJsonObject("books");
        if (!books.has(gid)) {
            JsonObject book = new JsonObject();
            book.addProperty("gid", gid);
            book.addProperty("followers", 0);
            book.addProperty("on_shelf", false);
            books.add(gid, book);
        }
        return books.getAsJsonObject(gid);
    }
}
