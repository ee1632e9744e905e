package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.util.VoiceRecorder;

/**
 * Press-and-hold voice recorder overlay for the chat screen. handleTouch is fed the touches of
 * the "hold to talk" button: press starts recording, sliding above the button arms cancel,
 * release sends the file through the callback (or drops it). While recording, micImage shows a
 * level bar picked by VoiceRecorderHandler from the recorder's amplitude (0 to 13).
 */
public class EaseVoiceRecorderView extends LinearLayout {
	private static final String HINT_MOVE_UP = "手指上滑，取消发送";
	private static final String HINT_RELEASE = "松开手指，取消发送";

	ImageView micImage;
	Drawable[] micImages;
	private TextView hintText;
	private VoiceRecorder voiceRecorder;

	public EaseVoiceRecorderView(Context context) {
		super(context);
		init(context);
	}

	public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xaa000000);
		int size = (int) (80 * getResources().getDisplayMetrics().density);
		micImage = new ImageView(context);
		addView(micImage, new LayoutParams(size, size));
		hintText = new TextView(context);
		hintText.setTextColor(Color.WHITE);
		addView(hintText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// 14 bars filled from the bottom, one per amplitude step. The height is an inset, not a
		// level: before Android 10 the image view sets each drawable it is given to its own level.
		micImages = new Drawable[14];
		for (int i = 0; i < micImages.length; i++) {
			micImages[i] = new InsetDrawable(new ColorDrawable(Color.WHITE), 0,
					size - (i + 1) * size / micImages.length, 0, 0);
		}
		micImage.setImageDrawable(micImages[0]);
		voiceRecorder = new VoiceRecorder(new VoiceRecorderHandler(this));
		setVisibility(View.INVISIBLE);
	}

	public boolean handleTouch(View v, MotionEvent event, VoiceRecorderCallback callback) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			v.setPressed(true);
			startRecording();
			return true;
		case MotionEvent.ACTION_MOVE:
			hintText.setText(event.getY() < 0 ? HINT_RELEASE : HINT_MOVE_UP);
			return true;
		case MotionEvent.ACTION_UP:
			v.setPressed(false);
			if (event.getY() < 0) {
				discardRecording();
			} else {
				int seconds = stopRecording();
				if (seconds > 0) {
					if (callback != null) {
						callback.onSend(voiceRecorder.getOutputPath(), seconds);
					}
				} else {
					Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
				}
			}
			return true;
		default:
			v.setPressed(false);
			discardRecording();
			return false;
		}
	}

	private void startRecording() {
		if (voiceRecorder.isRecording()) {
			return;
		}
		setVisibility(View.VISIBLE);
		hintText.setText(HINT_MOVE_UP);
		micImage.setImageDrawable(micImages[0]);
		voiceRecorder.startRecording(getContext());
	}

	/** Stops and keeps the file; returns its length in seconds, 0 when nothing usable was recorded. */
	private int stopRecording() {
		setVisibility(View.INVISIBLE);
		try {
			return voiceRecorder.stopAndGetSeconds();
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Stops and deletes the file. */
	private void discardRecording() {
		setVisibility(View.INVISIBLE);
		voiceRecorder.stopRecording();
	}
}
