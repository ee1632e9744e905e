/*
 * Second password-recovery step, where the user enters the code sent to phoneNum. AppPrefs keeps a
 * countdown value per number, with -1 meaning none. If one is stored at startup, resend is
 * disabled and the server is asked how much of the 60-second window has passed; onSuccess then
 * restarts a FindPwdCountdownTimer for the rest or re-enables resend. Resend starts a new timer
 * and asks ColleagueApi to send a code, and next checks the typed code.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DataCallback;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityInstructionLoginFindPwdStepTwo extends BaseActivity implements View.OnClickListener, DataCallback {

	private ImageView backButton;
	private TextView phoneView;
	private EditText codeEdit;
	TextView resendView;
	Button nextButton;

	String phoneNum;
	String title = "";
	private String code;

	private void requestCode() {
		DialogUtil.showProgress(this);
		RequestParams params = new RequestParams();
		params.add("loginphone", phoneNum);
		// This activity is the callback, so the reply arrives in onSuccess or onFailure, and both
		// close the progress dialog opened here.
		RequestHelper.send("http://api.app.example/findTimeofCheckcode", params, this);
	}

	private void showTitle() {
		phoneView.setText(title);
	}

	private void setListeners() {
		resendView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		phoneView = (TextView)findViewById(R.id.findPwdTitleView);
		codeEdit = (EditText)findViewById(R.id.inputEdit);
		resendView = (TextView)findViewById(R.id.resendView);
		nextButton = (Button)findViewById(R.id.nextButton);
		backButton = (ImageView)findViewById(R.id.returnButton);
	}

	@Override
	public void onSuccess(Object requestObject) {
	          Log.i("Tag123", "chenggong"+ requestObject);
		DialogUtil.dismissProgress();
		int existTime = -1;
		try {
			JSONObject jsonObject = new JSONObject(requestObject + "");
			// "time" is treated as seconds already used out of 60. Example: 25 is saved and starts
			// a timer of 60000 - 25000 = 35000 ms that ticks every second. A value of 60 or more
			// saves -1 and enables resend. If the reply lacks an integer "time", the exception is
			// only printed and no timer starts.
			existTime = jsonObject.getInt("time");
			if (existTime < 60) {
				// 存储启动应用时的剩余验证码时间
				AppPrefs.saveCountdown(this, existTime, phoneNum);
				// A returned value of -1 also falls in this branch and gets the full 60000 ms.
				CountDownTimer timer = existTime != -1 ? new FindPwdCountdownTimer(this, 60000 - existTime * 1000, 1000) : new FindPwdCountdownTimer(this, 60000, 1000);
				timer.start();
			}else {
				AppPrefs.saveCountdown(this, -1, phoneNum);
				resendView.setEnabled(true);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object errorObject) {
          Log.i("Tag123", ""+ errorObject);
		DialogUtil.dismissProgress();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.returnButton:
			finish();
			break;
		case R.id.resendView:
			if (phoneNum != null) {
				resendView.setBackgroundResource(R.drawable.resend_gray_background);
				resendView.setTextColor(getResources().getColor(R.color.gray4));
				// With nothing stored (-1) the timer runs the full 60000 ms. A stored 25 gives
				// 35000 ms.
				int existTime = AppPrefs.loadCountdown(this, phoneNum);
				CountDownTimer timer = existTime != -1 ? new FindPwdCountdownTimer(
						this, 60000 - existTime * 1000, 1000)
						: new FindPwdCountdownTimer(this, 60000, 1000);
				// Storing 1 marks a countdown as running, so reopening this screen disables resend
				// and asks the server for the real elapsed time.
				AppPrefs.saveCountdown(this, 1, phoneNum);
				timer.start();
				resendView.setEnabled(false);
				ColleagueApi.getInstance().sendCheckCode(phoneNum, new FindPwdStepTwoFailureHandler(this));
			}
			break;
		case R.id.nextButton:
			DialogUtil.showProgress(this);
			code = codeEdit.getText().toString();
			// getText().toString() never yields null, so in practice only a missing phoneNum extra
			// skips the check.
			if (phoneNum != null && code != null) {
				ColleagueApi.getInstance().checkCheckCode(phoneNum, code, new FindPwdStepTwoHandler(this));
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogUtil.dismissProgress();
		setContentView(R.layout.activity_instruction_login_findpwd_steptwo);
		phoneNum = getIntent().getStringExtra("phoneNum");
		title = getIntent().getStringExtra("title");
		initViews();
		showTitle();
		setListeners();
		// Only a stored countdown triggers the server lookup; otherwise resend keeps the state it
		// has in the layout.
		if (AppPrefs.loadCountdown(this, phoneNum) != -1) {
			resendView.setEnabled(false);
			requestCode();
		}
		codeEdit.addTextChangedListener(new FindPwdCodeWatcher(this));
	}

}
