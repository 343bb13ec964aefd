// Stand-in for react-native-vector-icons's package: it needs React Native's real runtime, so it registers nothing.
package com.oblador.vectoricons;

import com.facebook.react.EmptyReactPackage;

public class VectorIconsPackage extends EmptyReactPackage {
}
