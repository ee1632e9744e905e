/*
 * Adapter callback that stores the chosen notice types, which the next request sends once, and
 * then scrolls and refreshes the fragment.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.callback.CompletionCallback;

class NoticeTypeListener implements CompletionCallback {

	final NoticeListFragment fragment;

	NoticeTypeListener(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(Object result) {
		fragment.noticeTypes = result.toString();
		fragment.scrollAndRefresh();
	}

}
