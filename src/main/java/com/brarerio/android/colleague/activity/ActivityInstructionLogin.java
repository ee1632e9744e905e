/*
 * Login screen that binds the phone and password fields and action views, restores a saved phone
 * number at start, and on the login button checks the phone length before filling a user-data
 * object and handing it to the API with a progress dialog and result handler. onCreate must run
 * initViews before setListeners, the text watchers and loadSavedPhone, because each of them uses
 * the view fields. The other clickable views open the find-password or register screens, toggle
 * password visibility, clear the phone field or show its cursor.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.AppPrefs;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

public class ActivityInstructionLogin extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText passwordEdit;
	private TextView findPwdView;
	private TextView registerView;
	private ImageView eyeButton;
	ImageView clearPhoneButton;
	private ImageView clearPasswordButton;
	Button loginButton;
	/**
	 * Starts false to match the hidden password input; the eye button flips it after applying the
	 * matching icon and input type.
	 */
	private boolean passwordVisible = false;

	private ColleagueUserData userData;

	int inputCount = 0;
	boolean passwordReady;
	boolean phoneReady;

	/**
	 * Also creates userData, so it must run before fillUserData can be reached from a login click;
	 * onCreate calls it at the end of setup.
	 */
	private void loadSavedPhone() {
		userData = new ColleagueUserData();
		String phone = AppPrefs.getSavedPhone();
		if (!phone.equals("")) {
			phoneEdit.setText(phone);
		}
	}

	/**
	 * The password is stored on userData and in preferences only in encrypted form, produced by
	 * DialogUtil.encryptPassword from the raw field text.
	 */
	private void fillUserData(String phone) {
		userData.setLoginphone(phone);
		String password = passwordEdit.getText().toString();
		userData.setPassWord(DialogUtil.encryptPassword(password));
		AppPrefs.savePassword(userData.getPassWord());
		userData.setOstype("01");
		userData.setClientid(AppPrefs.getClientId(this));		
	}

	private void setListeners() {
		loginButton.setOnClickListener(this);
		findPwdView.setOnClickListener(this);
		registerView.setOnClickListener(this);
		eyeButton.setOnClickListener(this);
		clearPhoneButton.setOnClickListener(this);
		phoneEdit.setOnClickListener(this);
		clearPasswordButton.setOnClickListener(this);
	}

	private void initViews() {
		phoneEdit = (EditText)findViewById(R.id.phoneEdit);
		passwordEdit = (EditText)findViewById(R.id.passwordEdit);
		loginButton = (Button)findViewById(R.id.loginButton);
		findPwdView = (TextView)findViewById(R.id.findPwdView);
		registerView = (TextView)findViewById(R.id.registerView);
		eyeButton = (ImageView)findViewById(R.id.eyeButton);
		clearPhoneButton = (ImageView)findViewById(R.id.clearPhoneButton);
		clearPasswordButton = (ImageView)findViewById(R.id.clearPasswordButton);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginButton:
			String phone = phoneEdit.getText().toString();
			if (phone == null) {
				ToastUtil.showToast(this, "输入不能为空");
			}else if (phone.trim().length() != 11) {
				ToastUtil.showToast(this, "输入号码有误");
			}else {
				fillUserData(phone);
				DialogUtil.showProgress(this);
				ColleagueApi.getInstance().login(this, userData, new LoginResultHandler(this));
			}
			break;
		case R.id.findPwdView:
			Intent intent = new Intent(this, ActivityInstructionLoginFindPwdStepOne.class);
			startActivity(intent);
			break;
		case R.id.registerView:
			intent = new Intent(this, ActivityInstructionRegisterStepOne.class);
			startActivity(intent);
			break;
		// The first press shows the text with the open-eye icon; a second press restores the
		// masked type and closed icon.
		case R.id.eyeButton:
			// 输入框明文暗文切换
			if (!passwordVisible) {
				eyeButton.setImageResource(R.drawable.eye_open);
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else {
				eyeButton.setImageResource(R.drawable.eye_close);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			passwordVisible = !passwordVisible;
			break;
		case R.id.clearPhoneButton:
			phoneEdit.setText("");
			break;
		case R.id.phoneEdit:
			phoneEdit.setCursorVisible(true);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_login);
		initViews();
		setListeners();
		// Watchers are attached after initViews so the fields they are added to already exist.
		phoneEdit.addTextChangedListener(new LoginPhoneWatcher(this));
		passwordEdit.addTextChangedListener(new LoginPasswordWatcher(this));
		loadSavedPhone();
	}
	
	@Override
	protected void onDestroy() {
		// Only delegates to the base class; no listeners or requests are released here.
		super.onDestroy();
	}

}
