package com.altavan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altavan.ui.AccountUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * The stand-in server for tests: one per JVM, its address in the system property "altavan.api"
 * (which RetrofitFactory reads), so every Robolectric sandbox talks to the same state.
 */
public final class TestServer {
    private TestServer() {
    }

    /** Starts the server on first use; call before anything touches RetrofitFactory. */
    public static synchronized String baseUrl() {
        String url = System.getProperty("altavan.api");
        if (url == null) {
            url = ApiServer.start(0).baseUrl();
            System.setProperty("altavan.api", url);
        }
        return url;
    }

    /** Calls the server directly: POST with the JSON body when one is given, else GET. */
    public static JsonObject call(String pathAndQuery, String jsonBody) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + pathAndQuery).openConnection();
            if (jsonBody != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(jsonBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs a seeded user in through the server and keeps the token as the app does; returns it. */
    public static String login(String mobile, String password) {
        JsonObject reply = call("api/user/doLogin", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
        String token = reply.getAsJsonObject("data").get("token").getAsString();
        AccountUtils.saveToken(token);
        return token;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
