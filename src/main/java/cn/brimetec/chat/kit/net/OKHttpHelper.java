/*
 * Wraps one shared OkHttpClient for an async GET with query parameters, an async form POST and a
 * blocking GET. Every URL goes through url(), which can redirect calls to the server set in the
 * app.server system property. Async results are read on OkHttp's thread and handed to the
 * SimpleCallback through a main-looper Handler: success for a 2xx status with the body, failure
 * with the status and body, or -1 and the exception message when the call itself fails.
 */
package cn.brimetec.chat.kit.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET / form POST on OkHttp; the body comes back as a String on the main thread.
 */
public class OKHttpHelper {
    /**
     * The server setting: when the system property is set (for example http://127.0.0.1:8080),
     * every URL the app calls keeps its path and query and gets this scheme, host and port.
     */
    public static final String SERVER_PROPERTY = "app.server";

    /**
     * One client for all calls lets requests share its connection pool and threads.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String url(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url.trim());
        if (base == null || target == null) {
            return url;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public static <T> void get(String url, Map<String, String> params, SimpleCallback<T> callback) {
        // HttpUrl.parse returns null for a URL it cannot read, so a bad url throws
        // NullPointerException here on the caller's thread, before any callback runs.
        HttpUrl.Builder builder = HttpUrl.parse(url(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callback);
    }

    public static <T> void post(String url, Map<String, Object> params, SimpleCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null"; the field is not
                // skipped.
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url(url)).post(body.build()).build(), callback);
    }

    /**
     * Blocking GET for callers that are already on a worker thread.
     */
    public static String getSync(String url) throws IOException {
        // try-with-resources closes the response on every path. A non-2xx status becomes an
        // IOException that carries the code.
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url(url)).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void enqueue(Request request, SimpleCallback<T> callback) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code -1 is not an HTTP status, so callers can tell a transport failure from a
                // server reply.
                mainHandler.post(() -> callback.onUiFailure(-1, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The whole body is read on the OkHttp thread before posting, so the callback gets
                // a finished String. The cast hands that String over as T, and the callers shown
                // use SimpleCallback<String>.
                String body = response.body().string();
                // Closing right after reading releases the connection. The status code was read
                // into a local before the close.
                response.close();
                if (response.isSuccessful()) {
                    mainHandler.post(() -> callback.onUiSuccess((T) body));
                } else {
                    mainHandler.post(() -> callback.onUiFailure(code, body));
                }
            }
        });
    }
}
