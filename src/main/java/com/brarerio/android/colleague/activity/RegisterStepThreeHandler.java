/*
 * Handles the step-three registration request. On success it calls login2 on the activity if that
 * activity is still present, and does not dismiss loading. On failure it dismisses loading and
 * shows a long toast of the result.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class RegisterStepThreeHandler implements DataCallback {
    final ActivityInstructionRegisterStepThree activity;

    RegisterStepThreeHandler(ActivityInstructionRegisterStepThree activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity))
            this.activity.login2();
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityGone(this.activity)) {
            Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
