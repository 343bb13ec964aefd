/*
 * Robolectric tests for MainActivity as a React Native host. They cover what the host registers at
 * start, the welcome image shown on first start, and the broadcasts sent for configuration and key
 * events. Most tests build a JsSide to start the activity. The welcome tests set the static
 * MainActivity.isFirst flag first, since a static value carries over between activities in the
 * same process.
 */
package com.mirevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start command: prints what the host made. */
    @Test
    public void startMakesEveryPackagesModulesAndViewManagers() {
        JsSide js = new JsSide();
        assertTrue(js.activity.getApplication() instanceof MainApplication);
        assertEquals("RNVelrilor", js.activity.getMainComponentName());
        // The context points at the running activity until the controller destroys it, which is
        // checked at the end.
        assertSame(js.activity, js.context.getCurrentActivity());
        List<String> modules = new ArrayList<>();
        for (NativeModule module : js.context.getNativeModules()) modules.add(module.getName());
        List<String> managers = new ArrayList<>();
        for (ViewManager manager : js.instance.getOrCreateViewManagers(null)) managers.add(manager.getName());
        System.out.println("native modules: " + modules + "\nview managers: " + managers);
        // Names appear in the host's registration order, with InitiationPackage's three modules in
        // the order its list gives them.
        assertEquals(List.of("SMOSmAlipay", "SMOSmRecord", "SmcManager", "LoadingModule", "UtilsModule"), modules);
        assertTrue(managers.containsAll(List.of("sm_mapview_SmoMapTrimView", "sm_mapview_SmoMapView")));
        assertEquals(5, managers.size());
        js.controller.destroy();
        assertNull(js.context.getCurrentActivity());
    }

    @Test
    public void welcomeImageCoversContentOnceForItsTime() {
        // isFirst is reset so that this activity counts as the first start and shows the image.
        MainActivity.isFirst = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The welcome view is the topmost child of the content frame.
        assertSame(activity.mWelComeView, content.getChildAt(content.getChildCount() - 1));
        // At 2800 ms the image is still up, and by 3100 ms both it and the content children are
        // gone, so removal falls between those times.
        JsSide.idleFor(2800);
        assertTrue(activity.mWelComeView != null);
        JsSide.idleFor(300);
        assertNull(activity.mWelComeView);
        assertEquals(0, content.getChildCount());
        assertFalse(MainActivity.isFirst);
        // isFirst is now false, so a second activity shows no image.
        assertNull(Robolectric.buildActivity(MainActivity.class).setup().get().mWelComeView);
    }

    @Test
    public void welcomeTimeA0ShowsNoImage() throws Exception {
        MainActivity.isFirst = true;
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The meta-data is set before the activity is built, so the activity sees this
        // WELCOME_TIME value when it starts.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("WELCOME_TIME", "A0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With this meta-data the welcome time is 0: no image is made, yet isFirst is still
        // cleared.
        assertEquals(0, activity.getWelcomeTimeAppKey());
        assertNull(activity.mWelComeView);
        assertFalse(MainActivity.isFirst);
    }

    @Test
    public void configurationAndKeysAreBroadcast() {
        JsSide js = new JsSide();
        Configuration config = new Configuration(js.activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The configuration change reaches the activity, whose broadcast is the first one sent.
        js.controller.configurationChange(config);
        js.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // The final constructor argument is a repeat count of 1, which marks this event as a
        // repeat of the held key.
        js.activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 1));
        js.activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        List<Intent> sent = shadowOf(js.activity.getApplication()).getBroadcastIntents();
        assertEquals("onConfigurationChanged", sent.get(0).getAction());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE,
                ((Configuration) sent.get(0).getParcelableExtra("newConfig")).orientation);
        // Broadcasts arrive in call order: configuration, key down, repeat, key up.
        Intent down = sent.get(1), repeat = sent.get(2), up = sent.get(3);
        assertEquals("onKeyCodeChanged", down.getAction());
        assertTrue(down.getBooleanExtra("keydown", false));
        assertEquals(KeyEvent.KEYCODE_A, down.getIntExtra("keyCode", -1));
        // The KeyEvent extra is true for the first press and false for its repeat.
        assertTrue(down.getBooleanExtra("KeyEvent", false));
        assertFalse(repeat.getBooleanExtra("KeyEvent", true));
        assertTrue(up.getBooleanExtra("keyup", false));
        // The key-up intent carries keyup and no keydown extra.
        assertFalse(up.hasExtra("keydown"));
    }
}
