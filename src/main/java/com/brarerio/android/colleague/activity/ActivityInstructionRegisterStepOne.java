/*
 * First activation step: the user enters a phone number, and the next button asks ColleagueApi to
 * look up the user for it, with RegisterStepOneHandler receiving the answer together with the
 * number. A separate link opens the enterprise registration form instead. onCreate binds the views
 * before setting the title and listeners, and attaches PhoneTextWatcher to the phone field last.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.count.ColleagueApi;

public class ActivityInstructionRegisterStepOne extends BaseActivity implements OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_register_step11);
		
		bindViews();
		
		initTitle();
		
		bindListeners();
		
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		
	}

	private EditText phoneEdit;
	/**
	 * nextButton and tipView are package-private, unlike the other views here.
	 */
	Button nextButton;
	private TextView enterpriseLink;
	private TextView titleView;
	private ImageView backButton;
	TextView tipView; 
	
	private void bindViews() {
		
		phoneEdit = (EditText) findViewById(R.id.activity_register_step_one_et_phone);
		nextButton = (Button) findViewById(R.id.activity_login_btn_login);
		enterpriseLink = (TextView) findViewById(R.id.activity_register_step_one_tv_tip2);
		backButton = (ImageView) findViewById(R.id.activity_base_top_btn_back);
		titleView = (TextView) findViewById(R.id.activity_base_top_tv);
		tipView = (TextView) findViewById(R.id.activity_register_step_one_tv_tip1);
		
	}
	
	private void initTitle() {
		titleView.setText("激活账号");
		titleView.setVisibility(View.VISIBLE);
		
	}
	
	private void bindListeners() {
		nextButton.setOnClickListener(this);
		enterpriseLink.setOnClickListener(this);
		backButton.setOnClickListener(this);
		phoneEdit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.activity_login_btn_login:
			// The lookup is sent only for a non-empty number, and the handler also receives the
			// number that was looked up.
			DialogUtil.showProgress((Context) this);
			String phoneNum = phoneEdit.getText().toString();
			if(!phoneNum.equals("")) {
				ColleagueApi.getInstance().findUserIdByPhone(phoneNum, "00",
											new RegisterStepOneHandler(this, phoneNum));
			}
			break;
		case R.id.activity_register_step_one_tv_tip2:
			// Opens the enterprise form on top of this screen, which stays open.
			startActivity(new Intent(this,ActivityInstructionRegisterEnterPrise.class));
			break;
		case R.id.activity_base_top_btn_back:
			finish();
			break;
		case R.id.activity_register_step_one_et_phone:
			phoneEdit.setCursorVisible(true);
			break;
		}
	}
}
