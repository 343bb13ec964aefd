// Stand-in for react-native-network-info's package: it needs React Native's real runtime, so it registers nothing.
package com.pusherman.networkinfo;

import com.facebook.react.EmptyReactPackage;

public class RNNetworkInfoPackage extends EmptyReactPackage {
}
