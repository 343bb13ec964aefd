// Stand-in for the maker's sm_permission library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_permission;

import com.facebook.react.EmptyReactPackage;

public class SMOSmPermissionPackage extends EmptyReactPackage {
}
