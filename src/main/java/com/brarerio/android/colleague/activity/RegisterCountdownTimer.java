/*
 * Drives the resend-code countdown on the second registration step. Each tick shows the whole
 * seconds left in resendCodeView and keeps it disabled. When the timer finishes, the saved
 * countdown for the phone number is reset to -1 and the view is re-enabled with its normal
 * background and white text.
 */
package com.brarerio.android.colleague.activity;

import android.os.CountDownTimer;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;

class RegisterCountdownTimer extends CountDownTimer {

    final ActivityInstructionRegisterStepTwo activity;

    public RegisterCountdownTimer(ActivityInstructionRegisterStepTwo activity,
                                  long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Stores -1 for this phone number, replacing whatever countdown value AppPrefs held for
        // it.
        AppPrefs.saveRegisterCountdown(this.activity, -1, this.activity.phoneNum);
        this.activity.resendCodeView.setText("获取验证码");
        this.activity.resendCodeView.setEnabled(true);
        this.activity.resendCodeView
                .setBackgroundResource(R.drawable.verification_selector);
        this.activity.resendCodeView.setTextColor(
                this.activity.getResources().getColor(R.color.white));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 30500 ms left shows as 30 seconds.
        this.activity.resendCodeView.setText("还剩" + millisUntilFinished / 1000 + "秒");
        // The view is disabled again on every tick, so it stays locked for the whole countdown.
        this.activity.resendCodeView.setEnabled(false);
    }
}
