/*
 * Handles a description save request. Each outcome hides the loading indicator and posts a success
 * or failure task to the activity's handler, and nothing happens once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class TipsSaveCallback implements DataCallback {
    final ActivitySetTips activity;

    TipsSaveCallback(ActivitySetTips activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {

        if (activity.isFinishing()) return;
        DialogUtil.dismissLoading();
        activity.handler.post(new TipsSaveSuccessTask(this));
    }

    @Override
    public void onFailure(Object object) {

        if (activity.isFinishing()) return;

        DialogUtil.dismissLoading();
        // The failure payload is cast to String, so the request must report failures as a String.
        String errorMessage = (String) object;

        activity.handler.post(new TipsSaveFailTask(this, errorMessage));
    }
}
