package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Posted after the expected-job line is laid out: the info line shows the full expectations (job
 * and industry) and the short line gives way to it when it had to wrap.
 */
class ExpectInfoRunnable implements Runnable {
	final ActivityJobSpace activity;
	final TextView infoText;
	final TextView jobsText;
	final String text;

	ExpectInfoRunnable(ActivityJobSpace activity, TextView infoText, TextView jobsText, String text) {
		this.activity = activity;
		this.infoText = infoText;
		this.jobsText = jobsText;
		this.text = text;
	}

	@Override
	public void run() {
		infoText.setText(text);
		// getLineCount is meaningful only after layout, hence the post; a wrapped short line is
		// hidden and the full text remains.
		if (jobsText.getLineCount() > 1) {
			jobsText.setVisibility(View.GONE);
		}
	}
}
