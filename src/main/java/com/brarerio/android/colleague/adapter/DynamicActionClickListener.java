/*
 * On click, looks up the DynamicModel now at the captured position in the adapter's models and
 * opens the message board when its type is "04", or the news detail otherwise.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicActionClickListener implements View.OnClickListener {

	final DynamicAdapter adapter;
	private final int position;

	DynamicActionClickListener(DynamicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		final DynamicModel dynamicModel = (DynamicModel) adapter.models.get(position);
		if (dynamicModel.type.equals("04")) {
			adapter.openMessageBoard(dynamicModel);
		} else {
			adapter.openNewsDetail(dynamicModel);
		}
	}
}
