/*
 * Second activation step: the user enters the verification code sent to the phone number from the
 * "phoneNum" extra, with the "companynick" extra shown above it. The resend cooldown is kept per
 * phone number in AppPrefs as a saved time, where -1 means no countdown is pending, and
 * RegisterCountdownTimer runs the visible countdown. If a saved time exists on entry, the server
 * is asked how much time has passed and onSuccess rebuilds the countdown from its answer. The next
 * button sends the entered code to ColleagueApi.checkCheckCode.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;
import com.loopj.android.http.RequestParams;

public class ActivityInstructionRegisterStepTwo extends BaseActivity 
			implements OnClickListener, DataCallback {
	
	@Override    
	protected void onCreate(Bundle savedInstanceState) {
		  
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_register_step2);   
		   
		phoneNum = getIntent().getStringExtra("phoneNum");
		companyNick = getIntent().getStringExtra("companynick");
		bindViews();
		
		showTitleAndNick();
		
		bindListeners();
		
		bindTextWatcher();
		   
		//如果倒计时没有结束 则直接开始请求
		if(AppPrefs.getCodeTime(this, phoneNum) != -1) {
			// Resend stays disabled until onSuccess or onFailure decides whether a countdown is
			// still running.
			resendCodeView.setEnabled(false);
			requestCheckCode();
		}
		
	}
	
	Button nextButton;
	TextView resendCodeView;
	private ImageView backButton;
	private TextView titleView;
	private EditText codeEdit;
	String phoneNum;
	private String code;
	private TextView nickView;
	private String companyNick;
	
	private void bindViews() {
		
		nextButton = (Button) findViewById(R.id.activity_login_btn_login);
		codeEdit = (EditText) findViewById(R.id.activity_register_step_one_et_phone);
		resendCodeView = (TextView) findViewById(R.id.activity_register_step_two_tv_again);
		backButton = (ImageView) findViewById(R.id.activity_base_top_btn_back);
		titleView = (TextView) findViewById(R.id.activity_base_top_tv);
		nickView = (TextView) findViewById(R.id.activity_register_step_two_tv_nick);
		
	}
	
	private void showTitleAndNick() {
		
		titleView.setText("激活账号");
		titleView.setVisibility(View.VISIBLE);
		
		nickView.setText(companyNick);
		
	}
	
	private void bindTextWatcher() {
		
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));
		
	}
	
	private void bindListeners() {
		nextButton.setOnClickListener(this);
		resendCodeView.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
 
	/**
	 * 查询验证码剩余时间的请求成功后，启动倒计时
	 */
	@Override
	public void onSuccess(Object result) {
		DialogUtil.dismissProgress();
		try {
			JSONObject jsonObject = new JSONObject(result + "");
			int t = jsonObject.getInt("time");
			// Under 60, the time is saved and the countdown runs for 60 minus it; for example, 20
			// gives 40000 ms, and -1 gives the full 60000 ms. At 60 or more the saved time is
			// cleared to -1 and resend is enabled again.
			if(t < 60) {//t以秒为单位
				AppPrefs.saveCodeTime(this, t, phoneNum);
				long length = t == -1 ? 60000 : (60 - t) * 1000;
				RegisterCountdownTimer timer = new RegisterCountdownTimer(this, length, 1000);
				timer.start();
			} else {
				AppPrefs.saveCodeTime(this, -1, phoneNum);
				resendCodeView.setEnabled(true);
			}
		} catch (JSONException e) {
			// A malformed reply or a missing "time" key only prints the trace, so resend stays
			// disabled if onCreate disabled it.
			e.printStackTrace();
		}
		
	}

	@Override
	public void onFailure(Object t) {
		DialogUtil.dismissProgress();
		// Re-enables resend so that a failed remaining-time query does not leave the button
		// locked.
		resendCodeView.setEnabled(true);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.activity_login_btn_login:
			DialogUtil.showProgress((Context) this);
			code = codeEdit.getText().toString();
			// Sends only when the phone extra was present; RegisterStepTwoHandler handles the
			// result.
			if(phoneNum != null && code != null) {
				ColleagueApi.getInstance().checkCheckCode(phoneNum, code,new RegisterStepTwoHandler(this));
			}   
			break;
		case R.id.activity_register_step_two_tv_again:
			//根据已保存的时间计算倒计时
			if(phoneNum == null) {
				return;
			}
			// The button is restyled and the countdown is derived from the saved time; for
			// example, 15 gives 45000 ms and -1 gives 60000 ms. The saved time is then set to 1,
			// so a reopened screen treats a countdown as pending and queries the server.
			resendCodeView.setBackgroundResource(R.drawable.button_shape_yellow);
			resendCodeView.setTextColor(getResources().getColor(R.color.my_bg_sidebar_border));
			long length;
			int t = AppPrefs.getCodeTime(this, phoneNum);
			if(t == -1) {
				length = 60000;
			} else {
				length = (60 - t) * 1000;
			}
			RegisterCountdownTimer timer = new RegisterCountdownTimer(this, length, 1000);
			AppPrefs.saveCodeTime(this, 1, phoneNum);
			timer.start();
			resendCodeView.setEnabled(false);
			
			// A new code is requested only after the local countdown has started;
			// RegisterStepTwoFailureHandler handles the reply.
			ColleagueApi.getInstance().sendCheckCode(phoneNum, new RegisterStepTwoFailureHandler(this));
			break;
		case R.id.activity_base_top_btn_back:
			finish();
			break;
		}
	}
	
	/**
	 * 查询验证码的剩余时间，用于显示倒计时
	 */
	private void requestCheckCode() {
		// Posts loginphone to the findTimeofCheckcode endpoint. This activity is the callback, so
		// the reply reaches onSuccess or onFailure, and both of them dismiss the progress dialog
		// shown here.
		DialogUtil.showProgress((Context) this);
		String url = "http://api.service.example/" + "findTimeofCheckcode";
		RequestParams params = new RequestParams();
		params.add("loginphone", phoneNum);
		RequestHelper.send(url, params, this);
	}
	
}
