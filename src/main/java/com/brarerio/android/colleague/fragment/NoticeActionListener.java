/*
 * Adapter callback for notice actions: only the flag "00" builds a mark-read request for the
 * notice id, adds upflg "00", and sends it. Any other flag is ignored, and result2 must be
 * non-null.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.callback.TaggedResultCallback;

class NoticeActionListener implements TaggedResultCallback {

	final NoticeListFragment fragment;

	NoticeActionListener(NoticeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object result, Object result2) {
		String flg = result2.toString();
		if (flg.toString().equals("00")) {
			String newid = result.toString();
			fragment.buildMarkReadRequest(newid);
			fragment.markReadRequest.put("upflg", "00");
			fragment.sendUpdateCount(fragment.markReadRequest, newid);
		}
	}

}
