/*
 * Runs the fragment's delete request once the confirm dialog reports a result, reaching the
 * fragment through the click listener that created it.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;

class DeleteConfirmListener implements ResultCallback {

	final DeleteClickListener owner;

	DeleteConfirmListener(DeleteClickListener listener) {
		owner = listener;
	}

	@Override
	public void onResult(Object result) {
		owner.fragment.delete();
	}
}
