package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.brarerio.android.colleague.listener.DialogListener;

/**
 * Back key on a detail page's mail dialog: cancels it once, on key up (the cancel listener runs).
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {
	final ActivityDetailBase activity;
	final DialogListener cancelListener;

	DialogKeyListener(ActivityDetailBase activity, DialogListener cancelListener) {
		this.activity = activity;
		this.cancelListener = cancelListener;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Only key up cancels, so one press cancels exactly once; the key down is still consumed.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			dialog.cancel();
		}
		// Returning true for both actions keeps the dialog's own back handling from also running.
		return true;
	}
}
