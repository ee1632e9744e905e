/*
 * Handles the step-two find-password result. On success it opens step three, passing the
 * activity's phoneNum and title. On failure it dismisses loading and shows a long toast of the
 * result text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class FindPwdStepTwoHandler implements DataCallback {
    final ActivityInstructionLoginFindPwdStepTwo activity;

    FindPwdStepTwoHandler(ActivityInstructionLoginFindPwdStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            Intent intent = new Intent(this.activity,
                    ActivityInstructionLoginFindPwdStepThree.class);
            // This extra uses the key phone, unlike the phoneNum key used when step two was
            // opened.
            intent.putExtra("phone", this.activity.phoneNum);
            intent.putExtra("title", this.activity.title);
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Object result) {
        // The loading dialog is dismissed before the gone check, so it closes in every failure
        // case.
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityGone(this.activity))
            Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
    }
}
