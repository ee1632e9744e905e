/*
 * Bridges an ExtendedDataCallback to PagedListFragment. Progress results are cast to a model
 * vector and passed to onDataLoaded, cancellation is reported through onFailure, and plain success
 * and failure calls are ignored.
 */
package com.brarerio.android.colleague.fragment;

import java.util.Vector;

import com.brarerio.android.colleague.count.ExtendedDataCallback;
import com.brarerio.android.colleague.model.JSONModel;

class ListCallbackAdapter implements ExtendedDataCallback {
    final PagedListFragment handler;

    ListCallbackAdapter(PagedListFragment item) {
        handler = item;
    }

    @Override
    public void onSuccess(Object response) {
    }

    @Override
    public void onFailure(Object reason) {
    }

    @Override
    public void onProgress(Object response) {
        handler.onDataLoaded((Vector<JSONModel>) response);
    }

    @Override
    public void onCancelled(Object reason) {
        handler.onFailure(reason);
    }
}
