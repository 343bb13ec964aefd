// Stand-in for react-native-webview's package: it needs React Native's real runtime, so it registers nothing.
package com.reactnativecommunity.webview;

import com.facebook.react.EmptyReactPackage;

public class RNCWebViewPackage extends EmptyReactPackage {
}
