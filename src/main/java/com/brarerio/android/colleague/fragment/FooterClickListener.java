/*
 * Switches DynamicListFragment into history mode when its footer is tapped: it hides the footer,
 * shows a wait dialog, enables pulling from the end and starts a history load.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class FooterClickListener implements View.OnClickListener {

	final DynamicListFragment fragment;

	FooterClickListener(DynamicListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View arg0) {
		fragment.footerView.setVisibility(View.GONE);
		fragment.footerText.setVisibility(View.GONE);
		fragment.footerProgress.setVisibility(View.GONE);
		fragment.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
		DialogUtil.showLoadingMessage((Context) fragment.getActivity(), "请稍等");
		// Must be set before loadData, so that the URL and parameters are chosen for history.
		fragment.loadingHistory = true;
		fragment.loadData(false);
	}

}
