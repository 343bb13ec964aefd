// Stand-in for react-native-fcm (Firebase messaging)'s package: it needs React Native's real runtime, so it registers nothing.
package com.evollu.react.fcm;

import com.facebook.react.EmptyReactPackage;

public class FIRMessagingPackage extends EmptyReactPackage {
}
