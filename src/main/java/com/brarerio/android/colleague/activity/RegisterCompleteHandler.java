/*
 * Handles the completion result reported to registration step three. Success dismisses loading
 * and, if the activity remains, opens ActivityColleagueSpace with firstTime true when the user's
 * Napicurl is empty, or ActivityMain otherwise, then calls exitApp(false). Failure dismisses
 * loading and toasts the result.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class RegisterCompleteHandler implements DataCallback {
    final ActivityInstructionRegisterStepThree activity;

    RegisterCompleteHandler(ActivityInstructionRegisterStepThree activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        boolean activityGone;

        // Loading is dismissed first, before the gone check, so the dialog closes on every
        // success.
        DialogUtil.dismissLoading();
        Intent cImainActivity;
        activityGone = DialogUtil.isActivityGone(this.activity);
        if (!activityGone) {
            CurrentUserHolder holder = CurrentUserHolder.getInstance();

            // The current user and its Napicurl must be non-null here, or the equals call below
            // throws.
            String imageUrl = holder.getCurrentUser().getNapicurl();
            if (imageUrl.equals("")) {
                cImainActivity = new Intent(this.activity, ActivityColleagueSpace.class);
                // Only this path sets firstTime; LoginResultHandler opens the same screen without
                // it.
                cImainActivity.putExtra("firstTime", true);
                this.activity.startActivity(cImainActivity);
            } else {
                cImainActivity = new Intent(this.activity, ActivityMain.class);
                this.activity.startActivity(cImainActivity);
            }
            MyApplication.getInstance().exitApp(false);
        }
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissLoading();

        // result must be non-null when the activity is present, because toString is called on it.
        if (!DialogUtil.isActivityGone(this.activity)) {
            Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
