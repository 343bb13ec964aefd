// Stand-in for jpush-react-native (JPush push service)'s package: it needs React Native's real runtime, so it registers nothing.
package cn.jiguang.plugins.push;

import com.facebook.react.EmptyReactPackage;

public class JPushPackage extends EmptyReactPackage {
}
