/*
 * Runs a HotSearchFragment search with the content of the entry at the stored position, read at
 * click time.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class HotSearchClickListener implements View.OnClickListener {

	final HotSearchAdapter adapter;
	private final int position;

	HotSearchClickListener(HotSearchAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.search(adapter.items.get(position).content);
	}
}
