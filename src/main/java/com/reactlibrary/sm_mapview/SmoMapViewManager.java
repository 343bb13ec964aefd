/*
 * Registers SmoMapView with React Native under REACT_CLASS and gives each new view both its themed
 * context and the application context passed to the constructor. The geotype, zoomlevel and
 * tagcallback props go straight to the view's setters. The onReceive command (id 1) passes the
 * first map argument to updateMapView, and sendNativeEvent emits a topChange event for a view.
 */
package com.reactlibrary.sm_mapview;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

import javax.annotation.Nullable;

public class SmoMapViewManager extends SimpleViewManager<SmoMapView>{
    public static final String REACT_CLASS = "sm_mapview_SmoMapView";
    public static final int COMMAND_ON_RECEIVE = 1;
    /**
     * Static, so every manager instance shares it, and views receive the context of the most
     * recently constructed manager.
     */
    public static ReactApplicationContext reactContext;
    public SmoMapViewManager(ReactApplicationContext _reactContext) {
        reactContext = _reactContext;
       }

       @Override
       public String getName() {
           return REACT_CLASS;
       }

       @Override
       public SmoMapView createViewInstance(ThemedReactContext context) {
           return new SmoMapView(context,reactContext);
       }

    public void sendNativeEvent(View view, WritableMap event){
        // This local variable hides the static field; the emitter comes from the view's own
        // context.
        ReactContext reactContext = (ReactContext)view.getContext();
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                view.getId(),
                "topChange",
                event);
    }

   @Override
   @Nullable
   public Map<String, Integer> getCommandsMap() {
       return MapBuilder.of(
           "onReceive",
           COMMAND_ON_RECEIVE);
   }
    @Override
    public void receiveCommand(SmoMapView view, int commandType, @Nullable ReadableArray args){
        switch(commandType){
            case COMMAND_ON_RECEIVE:{
                // Only the first argument is read; an empty array leaves the view unchanged.
                if(args.size() > 0){
                    ReadableMap recv_msg = args.getMap(0);
                    view.updateMapView(recv_msg);
                }
            }
        }
    }
   @ReactProp(name ="geotype")
   public void setGeotype(SmoMapView view, @Nullable String geotype) {
        view.setGeotype(geotype);
   }
    @ReactProp(name ="zoomlevel")
    public void setZoomlevel(SmoMapView view, double level) {
        view.setZoomlevel(level);
    }
    @ReactProp(name ="tagcallback")
    public void setTagcallback(SmoMapView view, boolean isCallback) {
        view.setTagcallback(isCallback);
    }
}
