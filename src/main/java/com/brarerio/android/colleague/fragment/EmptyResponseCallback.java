/*
 * DataCallback whose success and failure handlers both do nothing, so a request given it has no
 * visible effect when it completes; it is built with its owning PagedListFragment.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.count.DataCallback;

class EmptyResponseCallback implements DataCallback {

    final PagedListFragment owner;

    EmptyResponseCallback(PagedListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object args) {

    }

    @Override
    public void onFailure(Object args) {

    }
}
