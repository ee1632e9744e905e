/*
 * Handles the step-two registration result. On success it opens step three, passing the activity's
 * phoneNum under the key phone. On failure it dismisses loading and shows a long toast of the
 * result. View work is skipped when the activity is gone.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class RegisterStepTwoHandler implements DataCallback {
    final ActivityInstructionRegisterStepTwo activity;

    RegisterStepTwoHandler(ActivityInstructionRegisterStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            Intent intent = new Intent(this.activity,
                    ActivityInstructionRegisterStepThree.class);
            // The key is phone here, while step two was opened with the key phoneNum.
            intent.putExtra("phone", this.activity.phoneNum);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Object result) {
        // The loading dialog is dismissed before the gone check, so it closes in every failure
        // case.
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityGone(this.activity)) {
            Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
