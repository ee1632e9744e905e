/*
 * Handles the result of a clock-in request for the attendance screen: on success it schedules a
 * refresh, reloads attendance status, shows the clock-in result dialog with the current time and
 * increments clockStatus; on failure it only schedules a refresh and shows the shared network
 * error toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

//考勤回调
class AttendanceCallback implements DataCallback {
    final ActivityAttendance activity;

    AttendanceCallback(ActivityAttendance activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        this.activity.scheduleRefresh();
        this.activity.loadAttendanceStatus();
        DialogUtil.showClockInResult(this.activity, DialogUtil.getCurrentTime());
        ++activity.clockStatus;
    }

    @Override
    public void onFailure(Object errorResponse) {
        activity.scheduleRefresh();
        ToastUtil.show(activity, MyApplication.networkErrorMessage);
    }
}
