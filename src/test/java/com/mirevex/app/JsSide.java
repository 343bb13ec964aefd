/*
 * Test harness that stands in for the JavaScript side of a React Native app under Robolectric.
 * Construction drives MainActivity through setup, takes the host's current React context, and
 * registers itself as both the device-event and view-event JS modules. From then on, native emits
 * and view events are appended to the events list. Tests fetch modules and view managers by class
 * or name, build views the way React does, and run the paused main looper by hand with idle and
 * idleFor so that posted and delayed work runs.
 */
package com.mirevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the JavaScript side: launches MainActivity as Android does, then talks to the modules and
 * view managers that the host made, and records the events sent to JavaScript as {name, data}.
 */
public class JsSide implements DeviceEventManagerModule.RCTDeviceEventEmitter, RCTEventEmitter {
    /**
     * A copy-on-write list, so events raised on worker threads can be added while a test is
     * reading the list.
     */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    /**
     * Field initialisers run in order, so the controller has finished setup before the activity,
     * instance and context below are read from it.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final MainActivity activity = controller.get();
    public final ReactInstanceManager instance =
            ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    public final ReactContext context = instance.getCurrentReactContext();

    public JsSide() {
        // After these two registrations, native lookups of these JS modules return this object,
        // which is how events reach the list.
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, this);
        context.registerJSModule(RCTEventEmitter.class, this);
    }

    public <T extends NativeModule> T module(Class<T> type) {
        return context.getNativeModule(type);
    }

    public ViewManager manager(String name) {
        // Linear search by getName over the host's managers; the first match is returned.
        for (ViewManager manager : instance.getOrCreateViewManagers((ReactApplicationContext) context)) {
            if (manager.getName().equals(name)) return manager;
        }
        // A missing name fails the test immediately instead of returning null.
        throw new AssertionError("no view manager " + name);
    }

    /** A view as React Native makes it: by its manager, in a themed context over the activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String managerName) {
        // The cast is unchecked, so a wrong type fails only where the caller assigns the result.
        return (T) manager(managerName).createView(new ThemedReactContext((ReactApplicationContext) context, activity));
    }

    public static void idle() {
        // Runs everything already due on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock and runs delayed posts as they fall due; for example,
        // idleFor(600) also runs a post delayed by 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Override
    public void emit(String eventName, Object data) {
        // The payload is stored as given, under the event name.
        events.add(new Object[] {eventName, data});
    }

    @Override
    public void receiveEvent(int targetTag, String eventName, WritableMap event) {
        // The target tag is dropped; only the event name and payload are kept.
        events.add(new Object[] {eventName, event});
    }
}
