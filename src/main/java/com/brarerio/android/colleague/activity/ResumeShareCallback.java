package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * OK of the export dialog: the typed address becomes the target and the Word export is requested.
 */
class ResumeShareCallback implements ResultCallback {
    final ActivityResume activity;

    ResumeShareCallback(ActivityResume activityResume) {
        this.activity = activityResume;
    }

    @Override
    public void onResult(Object result) {
        // Null and blank input both become the empty string, which asks for an address instead of
        // exporting.
        String mail = result == null ? "" : result.toString().trim();
        if ("".equals(mail)) {
            ToastUtil.showToast(this.activity, "请输入邮箱地址");
            return;
        }
        // email must be set before loadUser requests the export.
        this.activity.email = mail;
        this.activity.loadUser();
    }
}
