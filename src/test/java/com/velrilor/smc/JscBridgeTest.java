/*
 * Checks that JscBridge delivers both request and dispatchEvent to JS as smc_received events, in
 * call order, with their arguments packed into maps. It also checks that after nativeInit, with
 * the marker listener cleared, UtilsModule.nativeInvoke("1") answers JSON with jsContext 0 and the
 * APK path.
 */
package com.velrilor.smc;

import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.JavaOnlyMap;
import com.mirevex.app.JsSide;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JscBridgeTest {

    @Test
    public void requestsComeBackAsSmcReceivedAndMarkerInitsNative() throws Exception {
        JscBridge.sMarkerListener = null;
        JscBridge.nativeInit(7);
        JsSide js = new JsSide();
        JSONObject answer = new JSONObject(UtilsModule.nativeInvoke("1"));
        assertEquals(0, answer.getLong("jsContext"));
        assertEquals(js.context.getApplicationInfo().sourceDir, answer.getString("apkPath"));
        JscBridge bridge = js.module(JscBridge.class);
        assertEquals(Map.of("SmcReceived", "smc_received"), bridge.getConstants());
        bridge.request("hi", true);
        bridge.dispatchEvent("tap", "k", JavaOnlyMap.of("x", 1));
        // Pending work is run before js.events is read, so events that were posted rather than
        // sent at once are counted too.
        JsSide.idle();
        assertEquals(List.of(List.of("smc_received", JavaOnlyMap.of("msg", "hi", "reset", true)),
                List.of("smc_received", JavaOnlyMap.of("eventType", "tap", "key", "k", "params", JavaOnlyMap.of("x", 1)))),
                js.events.stream().map(Arrays::asList).toList());
    }
}
