/*
 * Handler that swaps the microphone image of an EaseVoiceRecorderView, using each message's what
 * value as the index into its micImages array.
 */
package com.brarerio.android.colleague.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 录音时切换话筒图片
 */
class VoiceRecorderHandler extends Handler {

    final EaseVoiceRecorderView voiceView;

    VoiceRecorderHandler(EaseVoiceRecorderView easeVoiceRecorderView) {
        voiceView = easeVoiceRecorderView;
    }

    @Override
    public void handleMessage(Message msg) {
        voiceView.micImage.setImageDrawable(voiceView.micImages[msg.what]);
    }
}
