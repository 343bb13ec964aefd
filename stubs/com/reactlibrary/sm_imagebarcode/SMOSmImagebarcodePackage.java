// Stand-in for the maker's sm_imagebarcode library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_imagebarcode;

import com.facebook.react.EmptyReactPackage;

public class SMOSmImagebarcodePackage extends EmptyReactPackage {
}
