// Stand-in for the chat-input library's ProgressButton (a drawn play/progress ring): keeps max and play state.
package com.chatinput.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressButton extends View {
    private int mMax;
    private boolean mPlaying;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) { mMax = max; }

    public void startPlay() { mPlaying = true; invalidate(); }

    public void stopPlay() { mPlaying = false; invalidate(); }

    public void finishPlay() { mPlaying = false; invalidate(); }
}
