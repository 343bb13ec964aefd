/*
 * Robolectric tests of LoadingModule's HUD, which runs on its own handler, mHandler, that appears
 * asynchronously, so start waits for it. A back press is expected to cancel showLoading only after
 * 5 seconds, reporting {cancel: true} once, and closing the later openLoading HUD adds no second
 * report. showLoading also closes itself at 30 seconds, openViewLoading waits a 2000 ms grace
 * before showing, and a failing loop closes the shown HUD.
 */
package com.velrilor.smc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Handler;

import com.facebook.react.bridge.JavaOnlyMap;
import com.mirevex.app.JsSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingModuleTest {
    LoadingModule m;

    /**
     * Runs the module's looper, moves the main clock, then runs both again, so work that each side
     * posts to the other in reaction is done too.
     */
    private void run(long ms) {
        shadowOf(m.mHandler.getLooper()).idle();
        JsSide.idleFor(ms);
        shadowOf(m.mHandler.getLooper()).idle();
        JsSide.idle();
    }

    private LoadingModule start() throws Exception {
        m = new JsSide().module(LoadingModule.class);
        while (m.mHandler == null) Thread.sleep(5);
        run(200);
        return m;
    }

    @Test
    public void backCancelsShowLoadingAfterFiveSecondsOnce() throws Exception {
        List<Object> calls = new ArrayList<>();
        start().showLoading("Wait", a -> calls.add(a[0]));
        run(500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Wait", m.mHud.getLabel());
        // 500 + 4400 ms is 4900 ms after showLoading, so this back press is expected to be
        // ignored; 100 ms more reaches 5000 ms and the next one cancels.
        run(4400);
        d.onBackPressed();
        run(0);
        assertTrue(d.isShowing());
        run(100);
        d.onBackPressed();
        run(0);
        assertFalse(d.isShowing() || m.mHud.isShowing());
        m.openLoading("Again");
        run(5500);
        assertTrue(d.isShowing());
        d.onBackPressed();
        run(0);
        assertFalse(d.isShowing());
        assertEquals(List.of(JavaOnlyMap.of("cancel", true)), calls);
    }

    @Test
    public void dismissedByCallAfterThirtySecondsAndGraceRestored() throws Exception {
        List<Object> calls = new ArrayList<>();
        start().showLoading("A", a -> calls.add(a[0]));
        run(500);
        Dialog d = ShadowDialog.getLatestDialog();
        m.dismissLoading();
        run(0);
        assertFalse(d.isShowing());
        m.showLoading("B", a -> calls.add(a[0]));
        run(29900);
        assertTrue(d.isShowing());
        run(100);
        assertFalse(d.isShowing());
        m.openViewLoading("C");
        assertEquals(2000, m.mHud.getGraceTime());
        run(1900);
        assertFalse(d.isShowing());
        run(100);
        assertTrue(d.isShowing());
        run(3000);
        d.onBackPressed();
        run(0);
        assertEquals(List.of(), calls);
        m.dismissLoading();
        run(0);
        assertEquals(500, m.mHud.getGraceTime());
    }

    @Test
    public void aFailingLoopDismissesTheShownHud() throws Exception {
        start().showLoading("A", a -> {});
        run(500);
        Dialog d = ShadowDialog.getLatestDialog();
        Handler old = m.mHandler;
        m.openLoading(null);
        while (m.mHandler == null || m.mHandler == old) Thread.sleep(5);
        JsSide.idle();
        assertFalse(d.isShowing());
    }
}
