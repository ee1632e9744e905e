/*
 * Handles the result of the outside punch-in request. Success logs the response, shows a success
 * toast and closes the activity; failure shows a toast and leaves the screen open.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * 外出打卡请求的回调
 */
class OutSidePunchCallback implements DataCallback {

    final ActivityOutSideAttend activity;

    OutSidePunchCallback(ActivityOutSideAttend activityoutsideattend) {
        super();
        activity = activityoutsideattend;
    }

    
    public void onSuccess(Object object) {
         Logger.logError("11123", object.toString());
        ToastUtil.showToast(activity, "打卡成功");
        activity.finish();
    }

    
    public void onFailure(Object object) {
        // A failure whose payload equals the phone-model error text is shown as it is; any other
        // failure is logged and reported with a generic failure toast.
        if(object.equals("手机型号出错！")){
            ToastUtil.showToast(activity, "手机型号出错！");
        }else{
        
        Logger.logError("11123", object.toString());
       ToastUtil.showToast(activity, "打卡失败");
        }
    }
}
