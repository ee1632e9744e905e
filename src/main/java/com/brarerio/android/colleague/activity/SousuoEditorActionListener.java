/*
 * Maps the search IME action onto ActivitySousuo.doSearch.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key starts the search.
 */
class SousuoEditorActionListener implements TextView.OnEditorActionListener {
	final ActivitySousuo activity;

	SousuoEditorActionListener(ActivitySousuo activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// doSearch's boolean is returned as is, telling the editor whether the action was
			// consumed; any other action returns false and gets the default handling.
			return activity.doSearch();
		}
		return false;
	}
}
