// Stand-in for rn-fetch-blob's package: it needs React Native's real runtime, so it registers nothing.
package com.RNFetchBlob;

import com.facebook.react.EmptyReactPackage;

public class RNFetchBlobPackage extends EmptyReactPackage {
}
