/*
 * Handles the result of a rules request. On success it hides the loading dialog and shows a
 * success toast. It then sets the current user's rulesstatus to "01", stores the user back and
 * finishes the activity. On failure it hides the loading dialog and shows the app's network error
 * message.
 */
package com.brarerio.android.colleague.util;

import android.app.Activity;
import android.content.Context;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.model.ColleagueUser;

class RulesCallback implements DataCallback {
    @Override
    public void onSuccess(Object data) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(context, "操作成功！");
        // Assumes a current user is set; a null user would throw on the next line.
        ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
        user.setRulesstatus("01");
        // The updated user is stored back through the holder so later readers see the new status.
        CurrentUserHolder.getInstance().setCurrentUser(user);
        ((Activity) context).finish();
    }

    @Override
    public void onFailure(Object data) {
        DialogUtil.dismissLoading();
        ToastUtil.showToast(context, MyApplication.networkErrorMessage);
    }

    private final Context context;

    RulesCallback(Context context) {
        this.context = context;
    }
}
