/*
 * Removes the history entry at the stored position and saves the remaining list via
 * SharedPrefsObjectStore under "hot_search" plus the current user id. Once the list is empty it
 * lets the fragment reset its history view, then redraws.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.SharedPrefsObjectStore;

class HotSearchDeleteListener implements View.OnClickListener {

	final HotSearchAdapter adapter;
	private final int position;

	HotSearchDeleteListener(HotSearchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		String userid = CurrentUserHolder.getInstance().getCurrentUser().getUserid();
		adapter.items.remove(position);
		SharedPrefsObjectStore.saveObject(adapter.context, "hot_search"+userid, adapter.items);
		if(adapter.items.size() == 0){
			adapter.listener.resetHistoryView();
		}
		adapter.notifyDataSetChanged();
	}
}
