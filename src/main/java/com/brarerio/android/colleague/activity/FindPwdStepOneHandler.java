/*
 * Handles the result of the first find-password request for one phone number. On success it hides
 * hintView and opens step two with the number and a title extra. On failure it dismisses loading
 * and shows hintView. Both paths skip view work once the activity is gone.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class FindPwdStepOneHandler implements DataCallback {
    /**
     * The phone number captured at construction and forwarded to step two as the phoneNum extra.
     */
    private final String phoneNum;
    final ActivityInstructionLoginFindPwdStepOne activity;

    FindPwdStepOneHandler(ActivityInstructionLoginFindPwdStepOne activity, String phoneNum) {
        this.activity = activity;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            this.activity.hintView.setVisibility(View.INVISIBLE);

            Intent intent = new Intent(this.activity,
                    ActivityInstructionLoginFindPwdStepTwo.class);
            intent.putExtra("phoneNum", this.phoneNum);
            intent.putExtra("title", "找回密码");
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Object result) {
        // The loading dialog is dismissed before the gone check, so it closes even when the
        // activity is gone.
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityGone(this.activity))
            this.activity.hintView.setVisibility(View.VISIBLE);
    }
}
