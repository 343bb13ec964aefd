/*
 * Converts JSON trees parsed by org.json into React Native WritableMap and WritableArray values
 * for sending to JS, and ReadableMap props back into a JSONObject or a JSON string. The two
 * jsonToReact overloads recurse into each other for nested objects and arrays and share one type
 * dispatch. In that dispatch isInt decides whether a number is sent as an int or as a double.
 */
package com.velrilor.smc;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts between org.json values and React Native maps and arrays.
 */
public class JsonUtils {

    /**
     * An empty object gives an empty map; every key is copied using the same dispatch as the array
     * overload.
     */
    public static WritableMap jsonToReact(JSONObject json) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = json.get(key);
            // Nested objects recurse through this overload, and nested arrays through the array
            // overload.
            if (v instanceof JSONObject) {
                map.putMap(key, jsonToReact((JSONObject) v));
            } else if (v instanceof JSONArray) {
                map.putArray(key, jsonToReact((JSONArray) v));
            } else if (v instanceof Boolean) {
                map.putBoolean(key, (Boolean) v);
            } else if (isInt(v)) {
                map.putInt(key, ((Number) v).intValue());
            } else if (v instanceof Number) {
                map.putDouble(key, ((Number) v).doubleValue());
            } else if (v == JSONObject.NULL) {
                map.putNull(key);
            } else {
                // Everything left, strings included, is sent as its toString form.
                map.putString(key, v.toString());
            }
        }
        return map;
    }

    public static WritableArray jsonToReact(JSONArray json) throws JSONException {
        WritableArray array = Arguments.createArray();
        // Walks indexes 0 to length-1; an empty array gives an empty WritableArray.
        for (int i = 0; i < json.length(); i++) {
            Object v = json.get(i);
            if (v instanceof JSONObject) {
                array.pushMap(jsonToReact((JSONObject) v));
            } else if (v instanceof JSONArray) {
                array.pushArray(jsonToReact((JSONArray) v));
            } else if (v instanceof Boolean) {
                array.pushBoolean((Boolean) v);
            } else if (isInt(v)) {
                array.pushInt(((Number) v).intValue());
            } else if (v instanceof Number) {
                array.pushDouble(((Number) v).doubleValue());
            } else if (v == JSONObject.NULL) {
                array.pushNull();
            } else {
                array.pushString(v.toString());
            }
        }
        return array;
    }

    // Integer, or a Long within int range.
    private static boolean isInt(Object v) {
        // Comparing the long and int values catches overflow: 2147483648L has intValue
        // -2147483648, so it is not treated as an int.
        return (v instanceof Integer || v instanceof Long) && ((Number) v).longValue() == ((Number) v).intValue();
    }

    /**
     * Nested maps and arrays become JSONObject and JSONArray; a null map gives null.
     */
    public static JSONObject react2json(ReadableMap map) {
        return map == null ? null : new JSONObject(map.toHashMap());
    }

    public static String react2jsonstr(ReadableMap map) {
        // String.valueOf turns a null map into the text "null" instead of throwing; otherwise it
        // gives the JSONObject's JSON text.
        return String.valueOf(react2json(map));
    }
}
