package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Passes a long press to the host listener only when DialogUtil.canClick allows it. It returns
 * true, so the press is consumed and no normal click fires after it.
 */
class HotSearchLongClickListener implements View.OnLongClickListener {

	final AskHelpAdapter host;
	private final int position;

	HotSearchLongClickListener(AskHelpAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (DialogUtil.canClick()) {
			host.listener.onItemSelected(position);
		}
		return true;
	}
}
