/*
 * Records microphone audio to an AMR-NB file under PathUtil's voice path, named from the current
 * time, and reports recording state and duration. startRecording sets up a new MediaRecorder, sets
 * the recording flag and starts an AmplitudeMonitor thread that reads recorder, recording and
 * handler to post levels while the flag holds. stopAndGetSeconds ends a take and returns its
 * length in whole seconds, deleting the file if it is empty; stopRecording ends a take and deletes
 * its file. A new start releases any recorder still held.
 */
package com.brarerio.android.colleague.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.format.Time;

import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class VoiceRecorder {
	/**
	 * Package-visible because AmplitudeMonitor reads it, together with recording and handler, from
	 * its own thread.
	 */
	MediaRecorder recorder;
	boolean recording = false;
	private File outputFile;
	private long startTime;
	private String outputPath = null;
	private String fileName = null;
	Handler handler;

	public VoiceRecorder(Handler handler){
		this.handler = handler;
	}

	/**
	 * 使用当前系统时间生成文件名
	 */
	private String buildFileName(String prefix) {
		Time t = new Time();
		t.setToNow();
		// Time.toString begins with a compact yyyyMMddTHHmmss stamp, and its first 15 characters
		// are kept, so two starts within the same second reuse one name.
		return prefix + t.toString().substring(0, 15) + ".amr";
	}

	/**
	 * 开始录音
	 * 
	 * @param context
	 */
	public String startRecording(Context context) {// 开始录音
		outputFile = null;
		try {

			// Releases a recorder left over from an earlier start before making a new one.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			// MediaRecorder needs this order: source, format, encoder and settings, output file,
			// prepare, start; changing the order makes it throw IllegalStateException.
			recorder = new MediaRecorder();
			// 使用麦克风
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// 输出格式为AMR
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			
			recorder.setAudioChannels(1);// MONO单声道
			// 8000 Hz mono matches the AMR-NB narrowband format chosen above.
			recorder.setAudioSamplingRate(8000);

			recorder.setAudioEncodingBitRate(64);

			fileName = buildFileName("录音");
			outputPath = PathUtil.getInstance().getVoicePath() + "/" + fileName;
			outputFile = new File(outputPath);
			recorder.setOutputFile(outputFile.getAbsolutePath());
			recorder.prepare();
			recording = true;
			recorder.start();
		} catch (IOException e) {
			// Only IOException is handled here; it releases the recorder, clears the flag and
			// returns null, and no monitor thread starts.
			recorder.release();
			recorder = null;
			recording = false;
			return null;
		}
		new Thread(new AmplitudeMonitor(this)).start();
		// Taken after start; stopAndGetSeconds measures the duration from this value.
		startTime = new Date().getTime();
		return outputFile != null ? outputFile.getAbsolutePath() : null;
	}

	public void stopRecording() {

		// Does nothing when no recorder is held; exceptions from stop are caught, and recording is
		// cleared either way.
		if (recorder != null) {
			try {
				recorder.stop();
				recorder.release();
				recorder = null;

				// This path discards the take by deleting the recorded file.
				if (outputFile != null && outputFile.exists() && !outputFile.isDirectory()) {
					outputFile.delete();
				}
			} catch (IllegalStateException e) {
			}catch (RuntimeException e) {
			}
			recording = false;
		}
	}

	/**
	 * 
	 * 停止录音并获取秒数
	 * 
	 */
	public int stopAndGetSeconds() {
		int seconds = 0;
		if (recorder != null) {
			// Cleared before release so the monitor's loop ends; a poll that still runs after the
			// recorder is nulled throws inside the monitor's try block, which also ends it.
			recording = false;
			
			recorder.stop();
			recorder.release();
			recorder = null;

			if (outputFile != null && outputFile.exists()) {
				boolean isFile = outputFile.isFile();
			}
            // A zero-length file holds no audio, so it is deleted; the seconds are still computed.
            if(outputFile.length()==0){
                outputFile.delete();
            }
			// The long difference is cast to int and then divided, truncating; e.g. 4700 ms gives
			// 4.
			seconds=(int) (new Date().getTime()-startTime)/1000;
		}
		return seconds;
	}

	public boolean isRecording() {
		return recording;
	}

	public String getOutputPath() {
		return outputPath;
	}

	public String getFileName() {
		return fileName;
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Releases a recorder still held when this object is finalized.
		if (recorder != null) {
			recorder.release();
		}
	}
}
