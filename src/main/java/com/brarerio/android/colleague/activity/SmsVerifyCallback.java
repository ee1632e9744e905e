package com.brarerio.android.colleague.activity;

/**
 * Another name of the verification code screen's code check answer (SmsCodeCallback).
 */
class SmsVerifyCallback extends SmsCodeCallback {

	/**
	 * Adds nothing; it behaves exactly as SmsCodeCallback.
	 */
	SmsVerifyCallback(ActivitySMS activity) {
		super(activity);
	}
}
