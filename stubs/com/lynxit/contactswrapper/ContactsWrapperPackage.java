// Stand-in for react-native-contacts-wrapper's package: it needs React Native's real runtime, so it registers nothing.
package com.lynxit.contactswrapper;

import com.facebook.react.EmptyReactPackage;

public class ContactsWrapperPackage extends EmptyReactPackage {
}
