package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.widget.Toast;

/**
 * One short tip toast at a time: a new tip replaces the one still showing.
 */
class TipsToast {
	private static TipsToast instance;
	private Toast toast;

	/**
	 * synchronized, so two threads cannot each create an instance.
	 */
	static synchronized TipsToast getInstance() {
		if (instance == null) {
			instance = new TipsToast();
		}
		return instance;
	}

	void showTips(Context context, String tips) {
		if (toast != null) {
			// Cancels the tip still showing, so tips do not queue up.
			toast.cancel();
		}
		// The application context keeps the toast from holding an activity.
		toast = Toast.makeText(context.getApplicationContext(), tips, Toast.LENGTH_SHORT);
		toast.show();
	}
}
