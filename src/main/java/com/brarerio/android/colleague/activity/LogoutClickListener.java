/*
 * Starts logout from settings by showing a confirm dialog. Only confirming runs
 * LogoutConfirmCallback, no cancel callback is given, and no dialog appears once the activity is
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.DialogUtil;

class LogoutClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    LogoutClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) return;

        DialogUtil.showConfirmDialog(activity, null, "确认退出当前账号？",
                true, true, "确定", "取消",
                new LogoutConfirmCallback(this), null);
    }
}
