package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * The refresh icon of the message board reloads it from the first page.
 */
class BoardRefreshClick implements View.OnClickListener {
	final ActivityMessageBoard owner;

	BoardRefreshClick(ActivityMessageBoard owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The loading dialog goes up before the reload from the first page starts.
		DialogUtil.showLoadingDialog((Context) owner);
		owner.refresh();
	}
}
