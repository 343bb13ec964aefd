// Stand-in for react-native-background-timer's package: it needs React Native's real runtime, so it registers nothing.
package com.ocetnik.timer;

import com.facebook.react.EmptyReactPackage;

public class BackgroundTimerPackage extends EmptyReactPackage {
}
