/*
 * Runs when the user confirms withdrawing a praise. The dialog closes, and the activity's count
 * type, praise state and button image switch to the un-praised look at once, before the server
 * answers. The count request then goes out with CountUpdateCallback given false.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * OK of "cancel the praise?": closes the dialog and withdraws the praise.
 */
class UnPraiseCallback implements ResultCallback {
    final ActivityMainInfoDetailAll activity;

    UnPraiseCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        DialogUtil.dismissDialog();
        activity.countType = "00";
        activity.praiseState = 2;
        ToastUtil.showToast(activity, "取消点赞");
        activity.praiseButton.setImageResource(R.drawable.icon_assist_praise);
        // The three puts below add to activity.praiseParams, so buildPraiseParams for this news id
        // has to run before them.
        activity.buildPraiseParams(activity.newsId);
        activity.praiseParams.put("praisecnttype", "01");
        activity.praiseParams.put("touserid", activity.userId);
        activity.praiseParams.put("type", activity.typeNew);
        ColleagueApi.getInstance().addNewPraiseCount(activity.praiseParams,
                new CountUpdateCallback(activity, false));
    }
}
