// Stand-in for the novel SDK's server calls (the host framework this part was lifted from is not served by any registry); only the members this project calls.
package novel.novel.sdk.data.base;

import android.util.Log;

import com.example.novelaarmerge.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import novel.core.ui.runtime.AppRuntime;

/**
 * Form posts to the novel server: R.string.novel_api_base_url, or the system property "novel.api"
 * (as tests set it). Replies are JSON with "errno" 0 on success and "errmsg" otherwise.
 */
public class NovelServer {
    public static JSONObject post(String path, String... namesAndValues) throws IOException, JSONException {
        String base = System.getProperty("novel.api", AppRuntime.getAppContext().getString(R.string.novel_api_base_url));
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form(namesAndValues).getBytes("UTF-8"));
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            return new JSONObject(reply.toString("UTF-8"));
        }
    }

    public static void postInBackground(String path, String... namesAndValues) {
        new Thread(() -> {
            try {
                post(path, namesAndValues);
            } catch (IOException | JSONException e) {
                Log.w("NovelServer", path + ": " + e);
            }
        }).start();
    }

    private static String form(String... namesAndValues) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(namesAndValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1]), "UTF-8"));
        }
        return form.toString();
    }
}
