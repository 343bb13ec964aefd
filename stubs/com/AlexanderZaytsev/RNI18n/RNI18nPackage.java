// Stand-in for react-native-i18n's package: it needs React Native's real runtime, so it registers nothing.
package com.AlexanderZaytsev.RNI18n;

import com.facebook.react.EmptyReactPackage;

public class RNI18nPackage extends EmptyReactPackage {
}
