// Stand-in for MPAndroidChart's Entry: one point, its x, y and attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX, mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}
