/*
 * Base list fragment that loads through a CachedPagedLoader and falls back on that loader's cache
 * when it shows the offline state. A non-empty result goes to the base class's success handling.
 * An empty or null result is handled like a failure and only calls scrollAndRefresh.
 */
package com.brarerio.android.colleague.fragment;

import com.brarerio.android.colleague.loader.CachedPagedLoader;
import com.brarerio.android.colleague.loader.PagedLoader;
import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

public abstract class PagedListFragment extends BaseListFragment {

    private CachedPagedLoader loader;

    @Override
    PagedLoader getRequestHelper() {
        if (loader == null) {
            loader = new CachedPagedLoader(getUrl());
        }
        return loader;
    }

    protected void onFailure(Object request) {
        scrollAndRefresh();
    }

    protected void onDataLoaded(Vector<JSONModel> result) {
        if (result != null && result.size() > 0) {
            super.onRequestSuccess(result);
        } else {
            scrollAndRefresh();
        }
    }

    @Override
    protected void showOffline() {
        super.showOffline();
        ((CachedPagedLoader) getRequestHelper()).loadCache();
    }

    @Override
    protected void bindCallback() {
        super.bindCallback();
        // This reads the loader field directly, so getRequestHelper must already have created the
        // loader before bindCallback runs.
        loader.listener4 = new ListCallbackAdapter(this);
        loader.callback = new EmptyResponseCallback(this);
    }

}
