/*
 * Drives PolarGame under Robolectric against the stub SDKs and reads each stub's log tag to see
 * which calls were made, and in what order. Ad tests drain the main looper, where the stub loader,
 * the stub ad and the stub runOnGLThread all post their work.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PolarGameTest {

    /**
     * Keeps only the message texts for one tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void showAdLoadsAndPlaysThenShowsThePreloadedAd() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        PolarGame.ShowAd();
        // Runs what the stubs posted to the main looper before the second ShowAd call.
        shadowOf(Looper.getMainLooper()).idle();
        PolarGame.ShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> played = Arrays.asList("window.videoResult('error')", "window.videoResult('101')",
                "window.videoResult('1')", "window.videoResult('101')", "window.videoResult('1')");
        assertEquals(played, logs("Cocos2dxJavascriptJavaBridge"));

        // Twice from the GL thread: the preloaded ad plays once, the second call loads another.
        ShadowLog.clear();
        Thread gl = new Thread(new Runnable() {
            @Override
            public void run() {
                PolarGame.ShowAd();
                PolarGame.ShowAd();
            }
        });
        gl.start();
        // Waiting for the thread means both calls have queued their work before the looper is
        // drained.
        gl.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(played, logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void loginReportsRegistrationOnlyForOne() {
        // Only the "1" call is expected to report a registration, while both calls report the same
        // purchase.
        PolarGame.Login("player", "1");
        PolarGame.Login("player", "0");
        assertEquals(Arrays.asList("onEventRegister Auto true",
                "onEventPurchase gift flower 008 1 wechat ¥ true 1",
                "onEventPurchase gift flower 008 1 wechat ¥ true 1"), logs("GameReportHelper"));
        // The stub's device id is a UUID made once per process, so the expected value is read
        // rather than hard-coded.
        assertEquals("setProfile " + TalkingDataGA.getDeviceId(), logs("TDGAProfile").get(1));
    }

    @Test
    public void onEventReportsTheKeyWithTheParsedParams() {
        // Empty params are expected to use the key-only onEvent, while malformed JSON still uses
        // the map form, with null.
        PolarGame.OnEvent("level", "");
        PolarGame.OnEvent("level", "{\"n\":3}");
        PolarGame.OnEvent("level", "{bad");
        assertEquals(Arrays.asList("onEvent level", "onEvent level {n=3}", "onEvent level null"),
                logs("TalkingDataGA"));
    }

    @Test
    public void jsonToMapNestsArraysAndObjectsAsStrings() {
        // Array elements are keyed by their index as a string, and the surrounding whitespace is
        // accepted.
        Map<String, Object> map = PolarGame.jsonToMap(" [\"a\", {\"b\": 2, \"c\": [true]}] ");
        assertEquals("a", map.get("0"));
        Map<?, ?> inner = (Map<?, ?>) map.get("1");
        // Numbers and booleans come back as strings, while nested objects and arrays become maps.
        assertEquals("2", inner.get("b"));
        assertEquals("true", ((Map<?, ?>) inner.get("c")).get("0"));
        // Text that is not JSON gives an empty map, while truncated JSON gives null.
        assertTrue(PolarGame.jsonToMap("plain text").isEmpty());
        assertNull(PolarGame.jsonToMap("[1,"));
    }
}
