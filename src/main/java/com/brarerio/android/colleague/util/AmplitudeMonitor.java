/*
 * Polls the owner's recorder while its recording flag stays set, posting the maximum amplitude to
 * the owner's handler every 100 ms; any exception ends polling.
 */
package com.brarerio.android.colleague.util;

import android.os.Message;
import android.os.SystemClock;

/**
 * 
 * 振幅监视器
 * 
 * 
 */
class AmplitudeMonitor implements Runnable {

	final VoiceRecorder owner;

	AmplitudeMonitor(VoiceRecorder owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			while (owner.recording) {
				Message msg=new Message();
				// Scales 0..32767 down to 0..13; e.g. 16384 gives 6.
				msg.what=owner.recorder.getMaxAmplitude()*13/0x7FFF;
				owner.handler.sendMessage(msg);
				
				SystemClock.sleep(100);
			}
		} catch (Exception e) {
		}
	}
}
