// Stand-in for the maker's sm_weixin library, whose code is not in this source: registers nothing.
package com.reactlibrary.sm_weixin;

import com.facebook.react.EmptyReactPackage;

public class RNSmWeixinPackage extends EmptyReactPackage {
}
