// Stand-in for react-native-exception-handler's package: it needs React Native's real runtime, so it registers nothing.
package com.masteratul.exceptionhandler;

import com.facebook.react.EmptyReactPackage;

public class ReactNativeExceptionHandlerPackage extends EmptyReactPackage {
}
