// Stand-in for React Native's Arguments (the host runtime is not rebuilt): maps and arrays that live in Java.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
