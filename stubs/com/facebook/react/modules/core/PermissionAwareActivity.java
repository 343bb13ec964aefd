// Stand-in for React Native's PermissionAwareActivity (the host runtime is not rebuilt).
package com.facebook.react.modules.core;

public interface PermissionAwareActivity {
    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);
}
