/*
 * Runs a local HTTP server for the length of each test and points the app's novel API at the novel
 * part of `TestServer`. The local server answers each path with the status and body set through
 * `reply`, or 404 for any other path, and records every request it gets. The `novel.api` system
 * property is set in `before` and cleared in `after`, so the app must read it while the rule is
 * active.
 */
package com.baidu.searchbox;

import com.altavan.TestServer;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A server on 127.0.0.1 for the pages of the browser and novel part, set per path with their
 * status (404 otherwise); it records each request as "path body". Also points the novel server
 * address (novel.api) at the stand-in server's novel part.
 */
public class NovelServerRule extends ExternalResource {
    /**
     * The server's handler thread appends to this list while the test thread reads it, hence a
     * copy-on-write list. Each entry is the path, a space, then the UTF-8 body, which is empty for
     * a GET.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Maps a path to a pair of status text and body. Only the path is looked up, so query strings
     * never affect which reply is chosen.
     */
    private final Map<String, String[]> replies = new ConcurrentHashMap<>();
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, so tests never collide on a fixed one; `url`
        // reads the real port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                requests.add(path + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A path with no reply set gets status 404 with body 'missing'.
            String[] reply = replies.getOrDefault(path, new String[]{"404", "missing"});
            byte[] body = reply[1].getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            // The exact body length is sent up front, so the response is not chunked.
            exchange.sendResponseHeaders(Integer.parseInt(reply[0]), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The property ends in 'novel/', so app paths are appended directly after it.
        System.setProperty("novel.api", TestServer.baseUrl() + "novel/");
    }

    @Override
    protected void after() {
        System.clearProperty("novel.api");
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    public void reply(String path, int status, String body) {
        replies.put(path, new String[]{String.valueOf(status), body});
    }

    /** A novel comment or book ("comments" or "books") as the stand-in server keeps it, or null. */
    public JsonObject stored(String group, String id) {
        // Gson returns null here when the group holds no such id, which lets tests poll until a
        // record appears.
        return TestServer.get().novel().getAsJsonObject(group).getAsJsonObject(id);
    }

    public String url(String path) {
        // Valid only after `before` has started the server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
