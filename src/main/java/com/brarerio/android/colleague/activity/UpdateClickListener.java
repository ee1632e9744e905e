/*
 * Starts a manual version check from settings: it saves the update flag "1", shows the loading
 * indicator, then runs a VersionUpdater given the message to use when the version is already
 * current.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.util.DialogUtil;

class UpdateClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    UpdateClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        AppPrefs.saveUpdateFlag(this.activity, "1");
        DialogUtil.showLoading(this.activity);

        VersionUpdater updater = new VersionUpdater(this.activity, "已经是最新版本");

        updater.checkVersion();
    }
}
