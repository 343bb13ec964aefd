// Stand-in for @react-native-community/netinfo's package: it needs React Native's real runtime, so it registers nothing.
package com.reactnativecommunity.netinfo;

import com.facebook.react.EmptyReactPackage;

public class NetInfoPackage extends EmptyReactPackage {
}
