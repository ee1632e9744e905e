package com.brarerio.android.colleague.activity;

import android.widget.ListView;

class AskHelpRefreshListener implements com.handmark.pulltorefresh.library.m<ListView> {
	final ActivityAskHelpDetail activity;

	AskHelpRefreshListener(ActivityAskHelpDetail activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
		activity.loadProblemDetail();
	}

	@Override
	public void b(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
	}
}
