/*
 * Runs one ApiServer per JVM and makes JSON calls to it over HttpURLConnection. get() starts the
 * server lazily on a free port and then sets the system properties that the app and the
 * reward-video code read. call() sends one request and parses any reply, error replies included,
 * as a JSON object, and post() and login() are built on it.
 */
package com.altavan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.ApiServer;

/**
 * The stand-in server, one per test JVM: the first call starts it and points the app at it
 * through the system property "altavan.api" (so call it before anything touches RetrofitFactory),
 * and the rewarded-video stand-in's server callback at it.
 */
public final class TestServer {
    /**
     * Read and written only inside the synchronized get(), under the class lock.
     */
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            // Port 0 lets the system pick a free port, so runs do not clash.
            server = ApiServer.start(0);
            // Set only on first start, since the address does not change afterwards.
            System.setProperty("altavan.api", server.baseUrl());
        }
        // The ad network's reward callback, as set in its dashboard. Tests with and without the
        // Robolectric sandbox each have a server, so it is set again for the one in use.
        System.setProperty("anythink.reward_callback", server.baseUrl() + "api/notify/anythink");
        // The callback key is read from the server's own settings, so the two sides agree on it.
        System.setProperty("anythink.reward_key", server.settings().getAsJsonObject("advertisement").get("callback_key").getAsString());
        return server;
    }

    public static String baseUrl() {
        return get().baseUrl();
    }

    /** Calls the server directly: POST with the JSON body when one is given, else GET. */
    public static JsonObject call(String pathAndQuery, String jsonBody) {
        try {
            // Paths take no leading slash, since they are appended straight to baseUrl.
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + pathAndQuery).openConnection();
            if (jsonBody != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Codes of 400 and up are read from the error stream, so a refusal still comes back as
            // parsed JSON; a body that is not a JSON object throws.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // Network failures surface as unchecked exceptions, so tests need not declare them.
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject post(String path, JsonObject body) {
        return call(path, body.toString());
    }

    /** Logs a seeded user in at the server and returns the token. */
    public static String login(String mobile, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        // Returns data.token; a reply without data throws NullPointerException here.
        return post("api/user/doLogin", body).getAsJsonObject("data").get("token").getAsString();
    }
}
