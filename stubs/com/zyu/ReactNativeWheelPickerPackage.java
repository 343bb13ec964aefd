// Stand-in for react-native-wheel-picker's package: it needs React Native's real runtime, so it registers nothing.
package com.zyu;

import com.facebook.react.EmptyReactPackage;

public class ReactNativeWheelPickerPackage extends EmptyReactPackage {
}
