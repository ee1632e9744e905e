/*
 * Checks the typed recipient and asks the server to export the signed-in user's resume and mail it
 * there; the reply goes to the activity's resultListener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

/**
 * Send button: checks the recipient address and asks the server to mail the resume there.
 */
class SendMailSubmitListener implements View.OnClickListener {
    final ActivitySendMail activity;

    SendMailSubmitListener(ActivitySendMail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mail = (activity.emailInput.getText() + "").trim();
        if (!activity.isValidEmail(mail)) {
            ToastUtil.showToast(activity, "请输入正确的邮箱地址");
            return;
        }
        // The progress dialog is shown only after the address passes, so a bad address just
        // toasts.
        DialogUtil.showProgress(activity);
        RequestParams params = new RequestParams();
        // authId and userid both come from the current user, so this needs someone signed in.
        params.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
        params.put("userid", CurrentUserHolder.getInstance().getCurrentUser().getUserid());
        params.put("mail", mail);
        // resultListener is cast to DataCallback and must implement it.
        ColleagueApi.getInstance().exportResumeWord(params, (DataCallback) activity.resultListener);
    }
}
