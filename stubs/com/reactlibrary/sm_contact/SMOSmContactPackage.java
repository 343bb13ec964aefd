// Stand-in for the maker's sm_contact library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_contact;

import com.facebook.react.EmptyReactPackage;

public class SMOSmContactPackage extends EmptyReactPackage {
}
