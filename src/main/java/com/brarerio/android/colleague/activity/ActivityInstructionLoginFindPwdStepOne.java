/*
 * First password-recovery step. The user types a phone number, and the next button sends it with
 * the fixed type value "01" to ColleagueApi.findUserIdByPhone, handing the result to a
 * FindPwdStepOneHandler built with the same number. The back button finishes the activity, and a
 * FindPwdPhoneWatcher follows edits to the number field.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityInstructionLoginFindPwdStepOne extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	Button nextButton;
	private ImageView backButton;
	TextView hintView;

	private void initData() {

	}

	private void setListeners() {
		nextButton.setOnClickListener(this);
		phoneEdit.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		//通过页面来查找控件
		nextButton = (Button)findViewById(R.id.nextButton);
		phoneEdit = (EditText)findViewById(R.id.inputEdit);
		backButton = (ImageView)findViewById(R.id.returnButton);
		hintView = (TextView)findViewById(R.id.hintView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nextButton:
			DialogUtil.showProgress(this);
			String phone = phoneEdit.getText().toString();
			//发送电话号码验证
			if (!phone.equals("")) {
				ColleagueApi.getInstance().findUserIdByPhone(phone, "01",
						new FindPwdStepOneHandler(this, phone));
			}
			break;
		case R.id.returnButton:
			finish();
			break;
		}
	}

	/**
	 * 创建场景方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_login_findpwd_stepone);
		// initViews must come before setListeners and the text watcher, because both use the views
		// it finds.
		initViews();
		initData();
		setListeners();
		//添加电话号码输入框改变时的监听事件
		phoneEdit.addTextChangedListener(new FindPwdPhoneWatcher(this));
	}

}
