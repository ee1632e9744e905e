/*
 * At click time reads the DynamicModel at the stored position; type "04" opens the message board,
 * while any other type goes to openWebComment rather than the news detail.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.model.DynamicModel;

class DynamicItemClickListener implements View.OnClickListener {

	final DynamicAdapter adapter;
	private final int position;

	DynamicItemClickListener(DynamicAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		final DynamicModel dynamicModel = (DynamicModel) adapter.models.get(position);
		if (dynamicModel.type.equals("04")) {
			adapter.openMessageBoard(dynamicModel);
		} else {
			adapter.openWebComment(dynamicModel);
		}
	}
}
