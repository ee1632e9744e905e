/*
 * Adapts DataCallback to PagedLoader: success data is cast to JSONObject for handleResult, and
 * failure data is turned into a string for handleFailure.
 */
package com.brarerio.android.colleague.loader;

import com.brarerio.android.colleague.count.DataCallback;

import org.json.JSONObject;

class PagedLoaderCallback implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        // A payload that is not a JSONObject throws ClassCastException here.
        owner.handleResult((JSONObject) data);
    }

    @Override
    public void onFailure(Object data) {
        // A null failure payload would throw a NullPointerException.
        owner.handleFailure(data.toString());
    }

    final PagedLoader owner;

    PagedLoaderCallback(PagedLoader owner) {
        this.owner = owner;
    }
}
