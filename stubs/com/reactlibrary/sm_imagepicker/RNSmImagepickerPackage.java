// Stand-in for the maker's sm_imagepicker library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_imagepicker;

import com.facebook.react.EmptyReactPackage;

public class RNSmImagepickerPackage extends EmptyReactPackage {
}
