/*
 * Ignores long presses on list items: the handler always returns false, so it never consumes the
 * press and the list's normal long-click handling goes on.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.AdapterView;

class ColleagueListLongClickListener implements
		android.widget.AdapterView.OnItemLongClickListener {
    final VisitorsFragment owner;

    ColleagueListLongClickListener(VisitorsFragment pVisitorsFragment) {
        owner = pVisitorsFragment;
    }

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		return false;
	}

}
