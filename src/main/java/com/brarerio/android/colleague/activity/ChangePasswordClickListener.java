/*
 * Opens the step-two password screen from settings as a change-password flow, passing the current
 * user's login phone under the key phoneNum and a title extra.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.count.CurrentUserHolder;

class ChangePasswordClickListener implements View.OnClickListener {
    final ActivitySetting activity;

    ChangePasswordClickListener(ActivitySetting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(this.activity, ActivityInstructionLoginFindPwdStepTwo.class);
        // Reads the phone from the user held by CurrentUserHolder at click time.
        intent.putExtra("phoneNum",
                CurrentUserHolder.getInstance().getCurrentUser().getLoginphone());
        intent.putExtra("title", "修改密码");
        this.activity.startActivity(intent);
    }
}
