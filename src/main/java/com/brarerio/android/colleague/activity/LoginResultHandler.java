/*
 * Handles the login result. On success, if the activity is still present, it opens
 * ActivityColleagueSpace when the current user's Napicurl is empty and ActivityMain otherwise,
 * then calls exitApp(false). On failure it dismisses loading and shows a short toast of the
 * result.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class LoginResultHandler implements DataCallback {
    final ActivityInstructionLogin activity;

    LoginResultHandler(ActivityInstructionLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        boolean activityGone = DialogUtil.isActivityGone(this.activity);
        Intent cImainActivity;
        // This is read before the gone check, so the current user and its Napicurl must be
        // non-null whenever success is reported.
        String imageurl = CurrentUserHolder.getInstance().getCurrentUser().getNapicurl();

        if (!activityGone) {
            // Only an exactly empty string picks ActivityColleagueSpace. Any other value,
            // whitespace included, picks ActivityMain.
            if (imageurl.equals("")) {
                cImainActivity = new Intent(this.activity, ActivityColleagueSpace.class);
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
        // result must be non-null, because its text is shown directly.
        String msg = result.toString();
        Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
    }
}
