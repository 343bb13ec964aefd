// Stand-in for react-native-camera's package: it needs React Native's real runtime, so it registers nothing.
package org.reactnative.camera;

import com.facebook.react.EmptyReactPackage;

public class RNCameraPackage extends EmptyReactPackage {
}
