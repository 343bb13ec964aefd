// Stand-in for MPAndroidChart's Description: keeps its text.
package com.github.mikephil.charting.components;

public class Description {
    private String mText;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
