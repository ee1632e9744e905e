package com.brarerio.android.colleague.widget;

/**
 * Receives a finished voice recording from EaseVoiceRecorderView.
 */
public interface VoiceRecorderCallback {
	/**
	 * Gets the recorded file's path and its length in seconds.
	 */
	void onSend(String path, int seconds);
}
