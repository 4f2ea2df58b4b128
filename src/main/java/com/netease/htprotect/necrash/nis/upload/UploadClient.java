/*
 * A blocking HTTP helper for crash uploads. It builds a GET or POST with optional headers and
 * gzip, reads the whole reply as UTF-8, and reports exactly one callback per call. A form-map
 * overload encodes params with encode, then delegates to the general method, which does the
 * connection work.
 */
package com.netease.htprotect.necrash.nis.upload;

import com.netease.htprotect.necrash.nis.crashreport.CrashCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Sends crash reports over HTTP on the calling thread. A 2xx reply's body goes to onSuccess;
 * any other status goes to onError with that status and the body, and a failure to connect or
 * read goes to onError with CODE_FAILED.
 */
public final class UploadClient {

    public interface UploadCallback {
        void onError(int errorCode, String errorMessage);

        void onSuccess(String response);
    }

    // POSTs the params as a UTF-8 form body.
    public static void upload(String url, Map params, UploadCallback callback) {
        try {
            // This overload is always a POST without gzip, headers or content type, so the general
            // method sends a form body. If the charset name is rejected, the error is reported as
            // CODE_INVALID before any connection is opened.
            upload(url, true, false, encode(params, "utf-8"), null, null, callback);
        } catch (UnsupportedEncodingException e) {
            callback.onError(CrashCodes.CODE_INVALID, e.getMessage());
        }
    }

    // A GET carries the body as the query; gzip compresses a POST body. A null content type
    // sends a form body.
    public static void upload(String url, boolean post, boolean gzip, String body,
                              Map<String, String> headers, String contentType, UploadCallback callback) {
        HttpURLConnection connection = null;
        try {
            // For a GET, the body becomes the query: url U with body "a=1" turns into "U?a=1". For
            // a POST, or when the body is null, the URL is used as given. A malformed URL throws
            // an IOException subclass and ends up at the CODE_FAILED branch.
            connection = (HttpURLConnection) new URL(post || body == null ? url : url + "?" + body).openConnection();
            // Headers have to be set before the output stream or response code is requested,
            // because the connection is made at that point and request properties can no longer
            // change.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (post) {
                connection.setDoOutput(true);
                // This is set after the caller's headers, so it overrides any Content-Type passed
                // in the map.
                connection.setRequestProperty("Content-Type",
                        contentType != null ? contentType : "application/x-www-form-urlencoded");
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                }
                // try-with-resources closes the stream before the response is read; for gzip,
                // closing writes the trailer, and without it the server would get a truncated
                // stream.
                try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream())
                        : connection.getOutputStream()) {
                    // A null body sends zero bytes; with gzip enabled, that is still a valid empty
                    // gzip stream.
                    out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request if it has not gone yet, so a GET connects here.
            int status = connection.getResponseCode();
            // Only 200 to 299 counts as success: 204 goes to onSuccess with an empty reply, while
            // 301 or 404 go to onError with that status.
            boolean ok = status >= 200 && status < 300;
            // For errors the body comes from getErrorStream, which can be null when there is no
            // body, so read returns "".
            String reply = read(ok ? connection.getInputStream() : connection.getErrorStream());
            if (ok) {
                callback.onSuccess(reply);
            } else {
                callback.onError(status, reply);
            }
        } catch (IOException e) {
            // Connect, write and read failures all land here, and the exception message passed on
            // may be null.
            callback.onError(CrashCodes.CODE_FAILED, e.getMessage());
        } finally {
            // The connection is disconnected on every path, including after a callback has thrown.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // The form body k1=v1&k2=v2, each key and value URL-encoded in the charset.
    public static String encode(Map params, String charset) throws UnsupportedEncodingException {
        StringBuilder body = new StringBuilder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // A separator is added only before the second and later pairs, so the body never
            // begins or ends with '&'.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), charset)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), charset));
        }
        return body.toString();
    }

    private static String read(InputStream in) throws IOException {
        // This is the null error stream case: nothing is read and the reply is empty.
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads in 4 KB chunks until end of stream, so a reply of any length is collected in
            // full.
            for (int n; (n = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
