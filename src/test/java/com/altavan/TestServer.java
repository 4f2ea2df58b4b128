package com.altavan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.ApiServer;

/**
 * The stand-in server, started once per JVM: the first call starts it and points the app at it
 * through the system property "altavan.api" (so call it before anything touches RetrofitFactory).
 */
public final class TestServer {
    private static ApiServer server;

    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("altavan.api", server.baseUrl());
        }
        return server;
    }

    public static String baseUrl() {
        return get().baseUrl();
    }

    /** Logs a seeded user in and returns the token. */
    public static String login(String mobile, String password) {
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        return post("api/user/doLogin", body).getAsJsonObject("data").get("token").getAsString();
    }

    /** POSTs a JSON body and returns the whole reply {code, msg, data}. */
    public static JsonObject post(String path, JsonObject body) {
        Request request = new Request.Builder().url(baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
