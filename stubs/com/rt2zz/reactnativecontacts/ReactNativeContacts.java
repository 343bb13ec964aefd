// Stand-in for react-native-contacts's package: it needs React Native's real runtime, so it registers nothing.
package com.rt2zz.reactnativecontacts;

import com.facebook.react.EmptyReactPackage;

public class ReactNativeContacts extends EmptyReactPackage {
}
