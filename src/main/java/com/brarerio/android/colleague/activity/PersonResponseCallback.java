/*
 * Handles the person-information request. Success dismisses the loader, parses the person and the
 * records from the response text, then shows them. Failure dismisses the loader and shows the
 * shared network error toast.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 人员信息请求的回调
 */
class PersonResponseCallback implements DataCallback {

    final ActivityPerson activity;

    PersonResponseCallback(ActivityPerson activityperson) {
        super();
        activity = activityperson;
    }

    @Override
    public void onSuccess(Object object) {
        DialogUtil.dismissLoading();
        // Parsing runs before showPersonInfo so the display follows this response's data.
        activity.parsePersonAndRecords(object.toString());
        activity.showPersonInfo();
    }

    @Override
    public void onFailure(Object object) {
        DialogUtil.dismissLoading();
        Toast.makeText(activity, MyApplication.networkErrorMessage, Toast.LENGTH_SHORT).show();

    }

}
