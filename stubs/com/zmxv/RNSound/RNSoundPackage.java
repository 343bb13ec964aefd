// Stand-in for react-native-sound's package: it needs React Native's real runtime, so it registers nothing.
package com.zmxv.RNSound;

import com.facebook.react.EmptyReactPackage;

public class RNSoundPackage extends EmptyReactPackage {
}
