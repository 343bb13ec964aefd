/*
 * Checks the Alipay module through the same callback interface that JS uses. Sandbox mode is
 * switched on and off and read back after each switch, and pay is expected to answer on a thread
 * other than the caller's. Each callback appends its first argument, or a marker string, to a
 * thread-safe list that the test then inspects.
 */
package com.reactlibrary.sm_alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.mirevex.app.JsSide;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMOSmAlipayModuleTest {

    @Test
    public void sandBoxAndPayAnswerThroughTheCallbacks() throws Exception {
        SMOSmAlipayModule alipay = new JsSide().module(SMOSmAlipayModule.class);
        List<Object> answers = new CopyOnWriteArrayList<>();

        // Only the fact that setSandBox's callback ran is recorded, so the lambda stores a fixed
        // marker.
        alipay.setSandBox(JavaOnlyMap.of("enable", true), args -> answers.add("setSandBox"));
        alipay.isSandBox(new JavaOnlyMap(), args -> answers.add(args[0]));
        alipay.setSandBox(JavaOnlyMap.of("enable", false), args -> answers.add("setSandBox"));
        alipay.isSandBox(new JavaOnlyMap(), args -> answers.add(args[0]));
        // Each isSandBox answer reflects the setSandBox call just before it.
        assertEquals(List.of("setSandBox", JavaOnlyMap.of("sandbox", true), "setSandBox", JavaOnlyMap.of("sandbox", false)), answers);

        Thread caller = Thread.currentThread();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        answers.clear();
        // pay without orderInfo is expected to give no answer, which the single-answer check below
        // confirms.
        alipay.pay(new JavaOnlyMap(), args -> answers.add(args[0]));
        alipay.pay(JavaOnlyMap.of("orderInfo", "app_id=1&biz_content=x"), args -> {
            threads.add(Thread.currentThread());
            answers.add(args[0]);
        });
        // Polls for up to 100 × 20 ms = 2 s for the pay answer, then waits 100 ms more so that a
        // late second answer would also be caught.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) Thread.sleep(20);
        Thread.sleep(100);
        assertEquals(1, answers.size());
        // The callback ran on a thread other than the test's own.
        assertNotSame(caller, threads.get(0));
        ReadableMap result = (ReadableMap) answers.get(0);
        // The answer map carries the expected resultStatus and a memo key.
        assertEquals("4000", result.getString("resultStatus"));
        assertTrue(result.hasKey("memo"));
    }
}
