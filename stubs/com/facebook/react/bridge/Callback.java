// Stand-in for React Native's Callback (the host runtime is not rebuilt).
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
