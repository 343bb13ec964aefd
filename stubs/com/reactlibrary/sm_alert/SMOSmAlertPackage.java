// Stand-in for the maker's sm_alert library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_alert;

import com.facebook.react.EmptyReactPackage;

public class SMOSmAlertPackage extends EmptyReactPackage {
}
