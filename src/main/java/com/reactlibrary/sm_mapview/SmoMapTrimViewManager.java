/*
 * Registers SmoMapTrimView with React Native under REACT_CLASS and creates one view per component.
 * Its lat, lon, location and geotype props go to the view's setters, each of which redraws the
 * marker once the map is loaded. It also maps the command name onReceive to 1 and offers a helper
 * that sends a topChange event for a view.
 */
package com.reactlibrary.sm_mapview;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.Map;

import javax.annotation.Nullable;

public class SmoMapTrimViewManager extends SimpleViewManager<SmoMapTrimView>{
    public static final String REACT_CLASS = "sm_mapview_SmoMapTrimView";
    public static final int COMMAND_ON_RECEIVE = 1;

    public SmoMapTrimViewManager() {

       }

       @Override
       public String getName() {
           return REACT_CLASS;
       }

       @Override
       public SmoMapTrimView createViewInstance(ThemedReactContext context) {
           return new SmoMapTrimView(context);
       }

    /**
     * Sends the event to JavaScript under the view's id; the view's context must be a
     * ReactContext, which holds for views made by createViewInstance.
     */
    public void sendNativeEvent(View view, WritableMap event){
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
    public void receiveCommand(SmoMapTrimView view, int commandType, @Nullable ReadableArray args){
        switch(commandType){
            case COMMAND_ON_RECEIVE:{
                if(args.size() > 0){
                    args.getMap(0);
                }
            }
        }
    }

   /**
    * A lat reset to null arrives as 0.0, the ReactProp default for doubles, which the view reads
    * as no position; the same holds for lon.
    */
   @ReactProp(name ="lat")
   public void setLat(SmoMapTrimView view, double lat) {
       view.setLat(lat);
   }

   @ReactProp(name ="lon")
   public void setLon(SmoMapTrimView view,double lon) {
       view.setLon(lon);
   }

   @ReactProp(name ="location")
   public void setLocation(SmoMapTrimView view, @Nullable String location) {
       view.setLocation(location);
   }

   @ReactProp(name ="geotype")
   public void setGeotype(SmoMapTrimView view, @Nullable String type) {
        view.setGeotype(type);
   }
}
