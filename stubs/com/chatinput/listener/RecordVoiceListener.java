// Stand-in for the chat-input library's RecordVoiceListener: the record button's callbacks.
package com.chatinput.listener;

import java.io.File;

public interface RecordVoiceListener {
    void onStartRecord();

    void onFinishRecord(File voiceFile, int duration);

    void onCancelRecord();
}
