/*
 * Handles the first registration request for a phone number. On success it hides tipView and opens
 * step two with the number and the result's text as companynick. On failure it dismisses loading
 * and shows tipView, replacing its text with the error only when the error holds the
 * already-activated message.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class RegisterStepOneHandler implements DataCallback {

    /**
     * The phone number captured at construction and forwarded to step two as the phoneNum extra.
     */
    private final String phoneNum;
    final ActivityInstructionRegisterStepOne activity;

    RegisterStepOneHandler(ActivityInstructionRegisterStepOne activity, String phoneNum) {
        this.activity = activity;
        this.phoneNum = phoneNum;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            this.activity.tipView.setVisibility(View.INVISIBLE);

            Intent intent = new Intent(this.activity,
                    ActivityInstructionRegisterStepTwo.class);

            intent.putExtra("phoneNum", this.phoneNum);
            // result must be non-null, because its text becomes the companynick extra.
            intent.putExtra("companynick", result.toString());
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Object error) {

        if (!DialogUtil.isActivityGone(this.activity)) {
            DialogUtil.dismissLoading();

            String errorString = error.toString();
            // Only this message replaces the tip text. For any other error, tipView becomes
            // visible with whatever text it already had.
            if (errorString.contains("此账户已被激活，请直接登录")) {
                this.activity.tipView.setVisibility(View.VISIBLE);
                this.activity.tipView.setText(error.toString());
            } else {
                this.activity.tipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
