package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted by ActivityDetailBase.postDelayedRun: once the screen has settled, opens the soft
 * keyboard for the view that has the focus.
 */
class DelayedActivityTask implements Runnable {
	final Activity activity;

	DelayedActivityTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The delay may outlast the screen, and a finishing screen opens no keyboard.
		if (activity.isFinishing()) {
			return;
		}
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_IMPLICIT is a request the system may decline; without a focused view nothing is
			// asked for.
			imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
