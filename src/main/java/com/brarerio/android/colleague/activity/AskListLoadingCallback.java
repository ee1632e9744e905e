/*
 * Closes the progress dialog when a request ends. On success it also puts the result list into its
 * refreshing state with setRefreshing(true); on failure it does nothing more.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class AskListLoadingCallback implements DataCallback {
    final ActivitySearchAsk activity;

    AskListLoadingCallback(ActivitySearchAsk activitySearchAsk) {
        this.activity = activitySearchAsk;
    }

    @Override
    public void onSuccess(Object result) {
        DialogUtil.dismissProgress();
        this.activity.resultList.setRefreshing(true);
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissProgress();
    }
}
