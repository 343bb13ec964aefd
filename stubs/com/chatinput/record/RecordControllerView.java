// Stand-in for the chat-input library's RecordControllerView (draws preview/cancel zones): reports press, moves between zones and release.
package com.chatinput.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordControllerView extends View {
    public static final int NONE = 0, LEFT = 1, RIGHT = 2;
    private int mWidth, mZone;
    private OnRecordActionListener mListener;

    public interface OnRecordActionListener {
        void onStart();

        void onMoving();

        void onMovedLeft();

        void onMovedRight();

        void onRightUpTapped();

        void onLeftUpTapped();
    }

    public RecordControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidth(int width) { mWidth = width; }

    public void setOnControllerListener(OnRecordActionListener listener) { mListener = listener; }

    private int zone(float x) { return x < mWidth / 4f ? LEFT : x > mWidth * 3 / 4f ? RIGHT : NONE; }

    public void onActionDown() {
        mZone = NONE;
        if (mListener != null) mListener.onStart();
    }

    public void onActionMove(float x) {
        int z = zone(x);
        if (z == mZone) return;
        mZone = z;
        invalidate();
        if (mListener == null) return;
        if (z == LEFT) mListener.onMovedLeft();
        else if (z == RIGHT) mListener.onMovedRight();
        else mListener.onMoving();
    }

    /** Returns the zone the finger was released over. */
    public int onActionUp(float x) {
        mZone = NONE;
        int z = zone(x);
        if (mListener != null) {
            if (z == LEFT) mListener.onLeftUpTapped();
            else if (z == RIGHT) mListener.onRightUpTapped();
        }
        invalidate();
        return z;
    }
}
