/*
 * Asks the user to confirm clearing the cache by showing a dialog with an empty title and default
 * button labels (null). The confirm and cancel callbacks each receive this listener so they can
 * reach the settings activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class ClearCacheClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    ClearCacheClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        DialogUtil.showConfirmDialog(this.activity
                , "", "是否清理缓存？", true,
                true, null, null,
                new ClearCacheConfirmCallback(this)
                , new ClearCacheCancelCallback(this));
    }
}
