// Stand-in for React Native's PermissionListener (the host runtime is not rebuilt).
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
