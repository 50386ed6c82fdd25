/*
 * Builds a one-off GET request. url and params collect settings, build turns them into an OkHttp
 * call, and enqueue runs it on OkHttp's thread. The calls must come in that order, because enqueue
 * uses the call that build made. All requests share one OkHttpClient, so connections and threads
 * are pooled across requests.
 */
package base.net.http.client;

import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.rest.JsonCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A GET request with query parameters over OkHttp; the result or the error reaches the callback
 * on the main thread.
 */
public class ApiRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;
    /**
     * LinkedHashMap keeps insertion order, so query parameters appear in the order given. A
     * repeated key keeps its first position but takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private Call call;

    public static ApiRequest getApi() {
        return new ApiRequest();
    }

    public ApiRequest url(String url) {
        this.url = url;
        return this;
    }

    public ApiRequest params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public ApiRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Builds the call from the url and parameters given so far.
     */
    public ApiRequest build() {
        // A malformed url throws IllegalArgumentException here, before anything is sent.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // addQueryParameter percent-encodes each key and value.
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        call = CLIENT.newCall(new Request.Builder().url(builder.build()).build());
        return this;
    }

    public <T> void enqueue(final JsonCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are reported with id 0, like every error from this class.
                main.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an IOException, so it reaches onError instead
                        // of parse.
                        throw new IOException("HTTP " + response.code());
                    }
                    // Parsing runs on OkHttp's thread; only the delivery to the callback is posted
                    // to the main looper.
                    T result = callback.parse(response.body().string());
                    main.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    main.post(() -> callback.onError(call, e, 0));
                } finally {
                    // Closing in finally frees the connection whether parsing succeeded or threw.
                    response.close();
                }
            }
        });
    }
}
