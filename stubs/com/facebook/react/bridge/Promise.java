// Stand-in for React Native's Promise (the host runtime is not rebuilt).
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);
}
