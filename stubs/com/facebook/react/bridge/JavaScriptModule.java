// Stand-in for React Native's JavaScriptModule (the host runtime is not rebuilt): an interface that
// JavaScript implements; here the caller playing JavaScript registers it on the context.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
