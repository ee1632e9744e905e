/*
 * Drives the resend-code countdown on the second find-password step. Each tick writes the whole
 * seconds left into resendView. When the timer finishes, the saved countdown for the phone number
 * is reset and resendView is re-enabled with its normal background and white text.
 */
package com.brarerio.android.colleague.activity;

import android.os.CountDownTimer;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;

class FindPwdCountdownTimer extends CountDownTimer {

    final ActivityInstructionLoginFindPwdStepTwo activity;

    public FindPwdCountdownTimer(ActivityInstructionLoginFindPwdStepTwo activity,
                                 long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Stores -1 for this phone number, replacing whatever countdown value AppPrefs held for
        // it.
        AppPrefs.saveFindPwdCountdown(this.activity, -1, this.activity.phoneNum);
        this.activity.resendView.setText("获取验证码");
        this.activity.resendView.setEnabled(true);
        this.activity.resendView.setBackgroundResource(R.drawable.verification_selector);
        this.activity.resendView.setTextColor(
                this.activity.getResources().getColor(R.color.white));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59999 ms left shows as 59 seconds.
        this.activity.resendView.setText("还剩" + millisUntilFinished / 1000 + "秒");
    }
}
