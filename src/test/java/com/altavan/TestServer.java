package com.altavan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.ApiServer;

/**
 * One stand-in server per test JVM; the app is pointed at it before anything builds its client.
 */
public class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("altavan.api", server.baseUrl());
        }
        return server;
    }

    /** Logs a seeded user in at the server and returns the token. */
    public static String login(String mobile, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(get().baseUrl() + "api/user/doLogin").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            return reply.getAsJsonObject("data").get("token").getAsString();
        }
    }
}
