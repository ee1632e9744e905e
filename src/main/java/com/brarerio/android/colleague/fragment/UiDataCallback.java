/*
 * Listener that bindCallback sets on the loader. It moves results to the UI thread through
 * SuccessRunnable or ErrorRunnable. Callbacks that arrive when the fragment has no activity, or
 * the activity is finishing, are dropped, and loading then stays true.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;

class UiDataCallback implements DataCallback {
    final BaseListFragment fragment;

    UiDataCallback(BaseListFragment baseListFragment) {
        fragment = baseListFragment;
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.getActivity().runOnUiThread(new SuccessRunnable(this, response));
    }

    @Override
    public void onFailure(Object reason) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.getActivity().runOnUiThread(new ErrorRunnable(this, reason));
    }
}
