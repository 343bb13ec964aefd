/*
 * Shows an AMap map inside a React Native view, with one marker held at the view's center, a
 * location button and a text line for the address. The setters store lat, lon, address and
 * coordinate type, and updataPosition redraws them once the map has loaded. mViewCanLoction
 * decides what camera events do. After the first centering or a button press it becomes 1, so the
 * next finished camera move restores the given address and, 500 ms later, switches to 2. In state
 * 2 each finished move reverse-geocodes the camera target and sends lat, lon and address to
 * JavaScript as a topChange event.
 */
package com.reactlibrary.sm_mapview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Acts as listener for its own map, button and geocoder, so every callback works on the single
 * marker, text view and state held in these fields.
 */
public class SmoMapTrimView extends FrameLayout
        implements AMap.OnInfoWindowClickListener,
        View.OnClickListener,
        AMap.OnMapClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,  GeocodeSearch.OnGeocodeSearchListener ,AMap.OnCameraChangeListener{
    public static String TAG  = "RNSMOBILERMAP";
    public Context CONTEXT;
    //0 no 1 view 2 canset
    public int mViewCanLoction;
    public MapView m_map  ;
    public AMap aMap;

    /**
     * Set only by onMapLoaded; until then updataPosition returns at once, so props that arrive
     * early are applied when the map finishes loading.
     */
    public boolean loadView;
    public LatLng touchPoint;
    public Marker marker;
    /**
     * Both default to 0.0, which updataPosition reads as no position yet, so it leaves the camera
     * where it is.
     */
    public double _lat = 0.0,_lon = 0.0;
    public String _location = "";
    /**
     * Compared case-insensitively with BD_09; that value sends the stored point through marsCoords
     * before use, and any other value is used as given.
     */
    public String _geotype = "" ;

    /**
     * Replaced with the camera target before each reverse-geocode query.
     */
    public LatLonPoint latLonPoint = new LatLonPoint(40.003662, 116.465271);
    public TextView TEXTVIEW;

    public SmoMapTrimView(Context context){
        super(context);
        CONTEXT = context;
        loadView = false ;
        mViewCanLoction = 0;
    }
    // BD-09 to GCJ-02
    static LatLng marsCoords(LatLng bd_point) {
        // Removes a fixed offset, then treats (x, y) as a vector: z is its length and theta its
        // angle, each nudged by a small sine or cosine term, and the point is rebuilt from z and
        // theta.
        double x = bd_point.longitude - 0.0065;
        double y = bd_point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double latitude = z * Math.sin(theta);
        double longitude = z * Math.cos(theta);
        // LatLng takes latitude first, so the sine component becomes latitude and the cosine
        // component becomes longitude.
        return new LatLng(latitude,longitude);
    }

    public void onAttachedToWindow(){
        // Children are built on every attach because detaching removes them and destroys the
        // MapView, so a re-attached view starts with a fresh map and no marker.
        init() ;
        super.onAttachedToWindow() ;
    }
    public void onDetachedFromWindow(){
        removeAllViews();
        m_map.onDestroy();
        super.onDetachedFromWindow() ;
    }
    public void onWindowFocusChanged(boolean hasWindowFocus){
        super.onWindowFocusChanged(hasWindowFocus) ;
        // The view gets no activity lifecycle calls, so window focus stands in for them to resume
        // and pause the map.
        if(hasWindowFocus) {
            m_map.onResume();
        }else{
            m_map.onPause();
        }
        Log.d(TAG, "onWindowFocusChanged");

    }
    private void init(){
        m_map = new MapView(CONTEXT);
        m_map.setLayoutParams(new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        addView(m_map);
        // The MapView needs onCreate before getMap is used; null means no saved state is restored.
        m_map.onCreate(null);
        aMap = m_map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        uiSettings.setScaleControlsEnabled(true) ;
        uiSettings.setZoomControlsEnabled(false) ;//缩放控件
        // All map callbacks go to this view; onMapLoaded is the one that lets updataPosition run.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnCameraChangeListener(this);

        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); //控件大小
        // Places the button in the lower-right corner; onClick recognizes its click by the id set
        // below.
        param.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        param.rightMargin = 5;
        param.bottomMargin = 20;
        ImageView imageView = new ImageView(CONTEXT);
        imageView.setImageResource(R.drawable.btn_location);//设置图片
        imageView.setId(R.id.back_image);
        imageView.setLayoutParams(param);
        addView(imageView);
        imageView.setOnClickListener(this); //为back_image注册点击事件

        TEXTVIEW = new TextView(getContext()) ;
        TEXTVIEW.setTextSize(18);
        TEXTVIEW.setGravity(Gravity.CENTER_VERTICAL);
        TEXTVIEW.setGravity(Gravity.TOP);
        TEXTVIEW.setTextColor(Color.BLACK);
        final FrameLayout.LayoutParams tvparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        tvparams.setMargins(10,10,0,0);
        // Added last so it draws over the map, with the address shown from the top-left corner.
        addView(TEXTVIEW,tvparams);
    }
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed,left,top,right,bottom);
    }

    private void updataPosition(){
        if(!loadView){
            return ;
        }
        // Clearing first removes any earlier marker, so each call leaves one marker on the map.
        aMap.clear();
        touchPoint = new LatLng(_lat,_lon);
        if(_geotype.equalsIgnoreCase("BD_09")){
            touchPoint = marsCoords(touchPoint);
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(touchPoint);
        /**
         *  设置Marker覆盖物是否可见，默认为true
         */
        markerOption.visible(true);
        /**
         * 设置Marker覆盖物的是否可拖拽，默认为false
         */
        markerOption.draggable(false);
        /**
         * 设置Marker覆盖物被点击时的标题内容，默认为null。若开发者不设置标题内容，则SDK不主动显示InfoWindow；否则，InfoWindow依然会显示。
         */
        markerOption.title("位置信息");
        markerOption.snippet(_location);
        // The text line mirrors the snippet so the address stays visible without opening the info
        // window.
        TEXTVIEW.setText(_location);

        /**设置Marker覆盖物指定图标，默认为红色的海量点Pin(大头针)图标。*/
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_point));
        marker = aMap.addMarker(markerOption);
        Log.d(TAG,"lat = "+_lat+" lon = "+_lon+" loc = "+_location);
        // A zero in either coordinate counts as unset: with lat 39.9 and lon 0 the marker is
        // added, but the camera and state stay as they were.
        if(_lat!= 0 && _lon !=0) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(touchPoint));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            // Pinning the marker to the view's center in pixels keeps it there while the camera
            // moves, so later the camera target is the point under the marker.
            marker.setPositionByPixels(getWidth() / 2, getHeight() / 2);
            // Arms onCameraChangeFinish, so the next finished camera move shows the given address
            // and then enables geocoding.
            mViewCanLoction = 1 ;
        }
    }
    @Override
    public void onInfoWindowClick(Marker marker) {
        if(marker.isInfoWindowShown()){
           marker.hideInfoWindow();
        }
    }

    @Override
    public void onMapLoaded() {
        // Props may be set before this fires; the call here applies whatever values they left.
        loadView = true ;
        updataPosition() ;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        this.marker = marker;
        LatLng latLng = marker.getPosition();
        String location = marker.getSnippet();
        // Rebuilds the marker instead of changing it: the map is cleared, a marker with the same
        // position and snippet is added and pinned to the view center again. Other methods call
        // this to show a snippet changed with setSnippet.
        aMap.clear();
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        /**
         *  设置Marker覆盖物是否可见，默认为true
         */
        markerOption.visible(true);
        /**
         *设置Marker覆盖物的是否可拖拽，默认为false
         */
        markerOption.draggable(false);
        /**
         * 设置Marker覆盖物被点击时的标题内容，默认为null。若开发者不设置标题内容，则SDK不主动显示InfoWindow；否则，InfoWindow依然会显示。
         */
        markerOption.title("位置信息");
        markerOption.snippet(location);
        /**设置Marker覆盖物指定图标，默认为红色的海量点Pin(大头针)图标。*/
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_point));
        this.marker = aMap.addMarker(markerOption);
        this.marker.setPositionByPixels(getWidth() / 2, getHeight() / 2);
        // Returning true consumes the click, so the map's own marker-click behaviour does not run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if(marker.isInfoWindowShown()){
            marker.hideInfoWindow();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_image) {
            // Re-arms state 1, so the move this animation ends in shows the given address again,
            // and geocoding resumes after the delay.
            mViewCanLoction = 1;
            touchPoint = new LatLng(_lat,_lon);
            // Uses the same conversion as updataPosition, so the camera returns to the point where
            // the marker was first placed.
            if(_geotype.equalsIgnoreCase("BD_09")) touchPoint = marsCoords(touchPoint);
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(touchPoint);
            aMap.animateCamera(cameraUpdate);
        }
    }
    /**
     * Each setter redraws on its own, so a prop batch that sets all four runs updataPosition four
     * times, the earlier runs with partly updated values.
     */
    public void setLat(Double lat){
        this._lat = lat;
        updataPosition();
    }
    public void setLon(Double lon){
        this._lon = lon;
        updataPosition();
    }
    public void setLocation(String loc){
        this._location = loc;
        updataPosition();
    }

    public void setGeotype(String type) {
        this._geotype = type;
        updataPosition();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // State 0: nothing has been shown yet, so camera moves are ignored.
        if(mViewCanLoction == 0){
            return;
        }else if(mViewCanLoction == 1){
            // State 1: the camera was just moved by the code, so the given address is shown
            // instead of geocoding the new center.
            marker.setSnippet(_location);
            TEXTVIEW.setText(_location);
            onMarkerClick(marker);
            // The Handler is bound to the current thread's looper; for 500 ms further finished
            // moves still take this branch, and after that user pans trigger geocoding.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    mViewCanLoction = 2 ;
                }
            }, 500);
        }else{
            // State 2: a placeholder is shown while the camera target, which lies under the
            // centered marker, is reverse-geocoded.
            marker.setSnippet("正在定位");
            TEXTVIEW.setText("正在定位");
            onMarkerClick(marker);
            GeocodeSearch geocodeSearch = new GeocodeSearch(CONTEXT);
            LatLng latLng = cameraPosition.target;
            latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            // touchPoint keeps the queried point so onRegeocodeSearched can report it with the
            // address.
            touchPoint = new LatLng(latLng.latitude, latLng.longitude);

            // Searches within 200 meters of the point in AMap coordinates; the result comes back
            // through onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);
            geocodeSearch.setOnGeocodeSearchListener(this);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Any non-success code or missing address falls to the failure text, and then no event is
        // sent to JavaScript.
        if (rCode == AMapException.CODE_AMAP_SUCCESS
                && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
            String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            marker.setSnippet(addressName);
            TEXTVIEW.setText(addressName);
            onMarkerClick(marker);
            // The cast holds because the manager creates the view with a React context; the event
            // carries this view's id so React Native routes it to this component.
            ReactContext reactContext = (ReactContext)getContext();
            Log.d(TAG,"lon "+touchPoint.longitude +" lat "+touchPoint.latitude+ " location "+addressName);
            WritableMap params = Arguments.createMap();
            params.putDouble("lon",touchPoint.longitude);
            params.putDouble("lat",touchPoint.latitude);
            params.putString("location",addressName);
            reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                    this.getId(),
                    "topChange",
                    params);
        }else{
            marker.setSnippet("定位失败");
            TEXTVIEW.setText("定位失败");
            onMarkerClick(marker);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
