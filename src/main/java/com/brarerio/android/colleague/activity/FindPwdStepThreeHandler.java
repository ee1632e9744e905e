/*
 * Handles the final find-password request. On success it shows a long toast with the
 * password-changed string, starts the login screen and calls exitApp(false) on the application. On
 * failure it dismisses loading and toasts the result's text. View work is skipped when the
 * activity is gone.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class FindPwdStepThreeHandler implements DataCallback {
    final ActivityInstructionLoginFindPwdStepThree activity;

    FindPwdStepThreeHandler(ActivityInstructionLoginFindPwdStepThree activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        if (!DialogUtil.isActivityGone(this.activity)) {
            String reminder = this.activity.getResources().getString(R.string.jb_modify_password_success);
            Toast.makeText(this.activity, reminder, Toast.LENGTH_LONG).show();

            // The login screen is requested before exitApp(false) runs, so the exit happens after
            // the new screen is already started.
            Intent cILoginActivity = new Intent(this.activity, ActivityInstructionLogin.class);
            this.activity.startActivity(cILoginActivity);
            MyApplication.getInstance().exitApp(false);
        }
    }

    @Override
    public void onFailure(Object result) {
        DialogUtil.dismissLoading();
        if (!DialogUtil.isActivityGone(this.activity)) {
            // result must be non-null here, because toString is called on it.
            Toast.makeText(this.activity, result.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
