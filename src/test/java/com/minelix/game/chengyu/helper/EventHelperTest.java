/*
 * Checks that postEvent sends one JSON event by POST to the address in the chengyu.event.url
 * system property. It also checks that the outcome is logged under the EventHelper tag, both for a
 * server answer and for a server that is gone.
 */
package com.minelix.game.chengyu.helper;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.minelix.game.chengyu.util.MapUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EventHelperTest {

    /**
     * The log line appears after postEvent returns. This polls 100 times at 50 ms each, giving it
     * about 5 seconds before the test fails.
     */
    private static void awaitLog(String message) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (ShadowLog.getLogsForTag("EventHelper").stream().anyMatch(log -> log.msg.equals(message))) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not logged: " + message);
    }

    /** An event is POSTed as JSON and the answer is logged; a failed upload is logged too. */
    @Test
    public void postEvent() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("saved"));
        server.start();
        // The property has to be set before postEvent so the event goes to the local mock server.
        System.setProperty("chengyu.event.url", server.url("/zd/event/game").toString());

        EventHelper.postEvent(EventHelper.EVENT_LEVEL_SUCCESS, MapUtil.newMap("level", 3));
        // takeRequest gives null after 5 seconds with no request, and the next line then fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        JSONObject json = JSON.parseObject(request.getBody().readUtf8());
        // The body is checked field by field: the app name, the event key, and the level nested
        // under val.
        assertEquals("2048", json.getString("app"));
        assertEquals("level_success", json.getString("key"));
        assertEquals(3, json.getJSONObject("val").getIntValue("level"));
        awaitLog("upload event success:saved");

        // With the server shut down the upload fails, and only the error log is expected.
        server.shutdown();
        EventHelper.postEvent(EventHelper.EVENT_LEVEL_FAIL, MapUtil.newMap("level", 3));
        awaitLog("upload event error!");
    }
}
