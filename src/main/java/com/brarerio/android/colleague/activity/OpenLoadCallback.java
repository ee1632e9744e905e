/*
 * Handles the opening screen's load. On success it copies the current user's napicurl into
 * owner.napiUrl, reveals the skip control and starts the background task. On failure it shows the
 * network error and goes to the main screen.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.ToastUtil;

class OpenLoadCallback implements DataCallback {
    final ActivityOpen owner;
    OpenLoadCallback(ActivityOpen owner) { this.owner = owner; }

    @Override
    public void onSuccess(Object response) {
        // Returns early when the activity is already finishing, so no views are touched once it
        // has begun closing.
        if (owner == null || owner.isFinishing()) return;
        ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
        owner.napiUrl = user.getNapicurl();
        owner.skip.setVisibility(View.VISIBLE);
        owner.startBackgroundTask();
    }

    @Override
    public void onFailure(Object response) {
        ToastUtil.showToast(owner, MyApplication.networkErrorMessage);
        owner.goMain();
    }
}
