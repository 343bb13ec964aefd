// Stand-in for React Native's SimpleViewManager (the host runtime is not rebuilt).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
