/*
 * Handles the evaluation-list request sent by PersonEvaluateClickListener and reaches the activity
 * through that listener. On success it parses the response into the activity's evaluations, then
 * shows the list or an alert that there are no evaluations. On failure it shows the shared network
 * error message. Both paths dismiss the loading dialog first.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

class PersonEvaluateCallback implements DataCallback {

    final PersonEvaluateClickListener clickListener;

    PersonEvaluateCallback(PersonEvaluateClickListener personevaluateclicklistener) {
        super();
        clickListener = personevaluateclicklistener;
    }

    public void onSuccess(Object object) {
        DialogUtil.dismissLoading();
        // Parsing must run before the size check, because the check reads the evaluations this
        // call fills.
        clickListener.activity.parseEvaluations(object.toString());
        if (clickListener.activity.evaluations.size() > 0) {
            clickListener.activity.showEvaluationList();
        } else {
            DialogUtil.showAlert(clickListener.activity, "暂无评价", "确定",
                    clickListener.activity);
        }
    }

    public void onFailure(Object object) {
        DialogUtil.dismissLoading();
        Toast.makeText(clickListener.activity, MyApplication.networkErrorMessage,
                Toast.LENGTH_SHORT).show();
    }
}
