package com.minelix.game.chengyu.util;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Shared OkHttp client for JSON posts.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * One client for all calls, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * POSTs the JSON text to url on OkHttp's own threads; the callback gets the answer.
     */
    public static void postJsonAsync(String url, String json, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        // Returns at once. The callback runs on an OkHttp thread, so game state must be touched
        // through Gdx.app.postRunnable.
        client.newCall(request).enqueue(callback);
    }
}
