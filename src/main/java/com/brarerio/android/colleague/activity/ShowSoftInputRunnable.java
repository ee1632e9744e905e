/*
 * Toggles the soft keyboard for the search activity when run, showing it if hidden and hiding it
 * if shown. As a Runnable, the call can be posted to run later.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowSoftInputRunnable implements Runnable
{
	final ActivitySearchAsk activity;

	ShowSoftInputRunnable(ActivitySearchAsk activityMapSearch)
	{
		activity = activityMapSearch;
	}

	@Override
	public void run()
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
