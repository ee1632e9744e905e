package com.brarerio.android.colleague.activity;

import android.widget.ListView;

class CommentPullListener implements com.handmark.pulltorefresh.library.l<ListView> {
	final ActivityComment activity;

	CommentPullListener(ActivityComment activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.e<ListView> refreshView) {
		if (refreshView.h()) {
			activity.refresh(true);
		} else {
			activity.refresh(false);
		}
	}
}
