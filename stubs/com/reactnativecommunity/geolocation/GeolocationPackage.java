// Stand-in for @react-native-community/geolocation's package: it needs React Native's real runtime, so it registers nothing.
package com.reactnativecommunity.geolocation;

import com.facebook.react.EmptyReactPackage;

public class GeolocationPackage extends EmptyReactPackage {
}
