/*
 * Checks the outside-attendance form on click and submits it only when both the typed text and the
 * chosen place are non-empty.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.ToastUtil;

/**
 * 提交按钮点击事件监听器
 */
class OutSideAttendSubmitListener implements View.OnClickListener {

    final ActivityOutSideAttend activity;

    OutSideAttendSubmitListener(ActivityOutSideAttend activityoutsideattend) {
        super();
        activity = activityoutsideattend;
    }
    

    @Override
    public void onClick(View arg0) {
        // The typed text is stored on the activity first so that submitErrorReport can read it
        // from errorContent.
        activity.errorContent = activity.keywordInput.getText().toString();
        // The text is checked before the place, so when both are empty only the empty-input toast
        // appears.
        if (activity.errorContent.equals("")) {
            ToastUtil.showToast(activity, "输入不能为空!");
            return;
        } else if (activity.addressText.equals("")) {
            ToastUtil.showToast(activity, "请选择地点");
            return;
        } else {
            activity.submitErrorReport();
        }
        
    }
    

}
