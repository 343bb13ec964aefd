// Stand-in for react-native-photo-view's package: it needs React Native's real runtime, so it registers nothing.
package com.reactnative.photoview;

import com.facebook.react.EmptyReactPackage;

public class PhotoViewPackage extends EmptyReactPackage {
}
