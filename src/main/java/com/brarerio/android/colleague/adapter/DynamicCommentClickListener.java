/*
 * Behaves like the action listener: at click time it fetches the DynamicModel at the stored
 * position and sends type "04" to the message board and any other type to the news detail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicCommentClickListener implements View.OnClickListener {

	final DynamicAdapter adapter;
	private final int position;

	DynamicCommentClickListener(DynamicAdapter adapter, int position) {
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
