/*
 * Sends analytics events as JSON posts without waiting for them. Each body carries the app name,
 * the event key and its value map. The result is only logged: failures are not retried and callers
 * get no feedback.
 */
package com.minelix.game.chengyu.helper;

import android.util.Log;

import com.alibaba.fastjson2.JSONObject;
import com.minelix.game.chengyu.util.OkHttpUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EventHelper {

    public static final String EVENT_LEVEL_START = "level_start";
    public static final String EVENT_LEVEL_FAIL = "level_fail";
    public static final String EVENT_LEVEL_SUCCESS = "level_success";

    /**
     * Sent as the "app" field of every event.
     */
    public static final String APP_NAME = "2048";
    /**
     * The system property chengyu.event.url, when set, points the events at another server.
     */
    public static final String url = System.getProperty("chengyu.event.url", "https://events.example/zd/event/game");

    /**
     * Returns at once, because the post and its callbacks run asynchronously. A null val is put
     * into the JSON as given.
     */
    public static void postEvent(String key, Map val) {
        JSONObject json = new JSONObject();
        json.put("app", APP_NAME);
        json.put("key", key);
        json.put("val", val);

        OkHttpUtils.postJsonAsync(url, json.toJSONString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("EventHelper", "upload event error!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    // Reading string() consumes the response body, so it can be read only once
                    // here.
                    Log.d("EventHelper", "upload event success:" + Objects.requireNonNull(response.body()).string());
                } else {
                    Log.d("EventHelper", "upload event success! body null!");
                }
            }
        });
    }

}
