// Stand-in for React Native's MainReactPackage: its core modules are the runtime itself, which is
// not rebuilt, so it registers nothing.
package com.facebook.react.shell;

import com.facebook.react.EmptyReactPackage;

public class MainReactPackage extends EmptyReactPackage {
}
