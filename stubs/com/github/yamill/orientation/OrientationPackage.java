// Stand-in for react-native-orientation's package: it needs React Native's real runtime, so it registers nothing.
package com.github.yamill.orientation;

import com.facebook.react.EmptyReactPackage;

public class OrientationPackage extends EmptyReactPackage {
}
