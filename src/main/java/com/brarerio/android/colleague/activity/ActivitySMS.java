/*
 * Shows the code entry screen after an SMS is sent to the static phone. initViews sets up the top
 * bar, shows the target number, wires resend and confirm and starts a 180-second countdown on a
 * one-second Timer. requestCode disables confirm, shows a progress dialog and sends the entered
 * code with the phone to SmsManager, whose answer goes to codeCallback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.SmsManager;
import com.brarerio.android.colleague.util.DialogUtils;
import com.brarerio.android.colleague.widget.TopBar;

import java.util.Timer;
import java.util.TimerTask;

public class ActivitySMS extends BaseActivity2 {

	/**
	 * Static, so callers set it before starting the screen and it stays shared by all instances.
	 */
	public static String phone;
	public static String pendingCode;

	
	TextView tv_sms_phone;
	EditText et_sms_code;

	

	private TopBar topBar;

	private void initPlaceholder() {
		
	}

	private void initViews() {
		topBar = (TopBar) findViewById(R.id.top);
		topBar.init();
		// 设置左按钮可见及显示图片
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(R.drawable.back);
		topBar.getBtnLeft().setOnClickListener(new SmsBackListener(this));
		// 设置标题
		topBar.getTitle().setVisibility(View.VISIBLE);
		topBar.getTitle().setText(R.string.string_apply);

		tv_sms_phone = (TextView) findViewById(R.id.tv_sms_phone);
		// String concatenation shows "null" if phone was never set.
		tv_sms_phone.setText(getString(R.string.code_sent_to) + phone);
		et_sms_code = (EditText) findViewById(R.id.et_sms_code);
		layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		tv_sms_count = (Button) findViewById(R.id.tv_sms_count);
		tv_sms_count.setText(countdown + getString(R.string.resend));
		tv_sms_count.setOnClickListener(new ResendClickListener(this));

		startCountdown();

		btn_sms_confirm = (Button) findViewById(R.id.btn_sms_confirm);
		btn_sms_confirm.setOnClickListener(new SmsSubmitListener(this));
	}

	int countdown;
	Timer timer;
	TimerTask mTimerTask;

	void startCountdown() {
		// Restarting makes a new Timer each time; ticks start one second later and repeat every
		// second.
		countdown = 180;// 180s

		timer = new Timer();
		mTimerTask = new SmsCountdownTask(this);

		timer.schedule(mTimerTask, 1000, 1000);
	}

	Handler handler = new SmsHandler(this);

	LayoutInflater layoutInflater;
	Button tv_sms_count, btn_sms_confirm;

	ResultCallback sendCallback = new SmsSendCallback(this);

	private ResultCallback codeCallback = new SmsCodeCallback(
			this);

	private ResultCallback verifyCallback = new SmsVerifyCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms);

		initPlaceholder();

		initViews();
	}

	/**
	 * Confirm stays disabled and the progress dialog stays open until codeCallback handles the
	 * result.
	 */
	void requestCode(String code) {
		btn_sms_confirm.setEnabled(false);
		DialogUtils.showProgress(this, R.string.string_waitfor_status);
		SmsManager.getInstance().submitCode(code, phone, codeCallback);
	}

}
