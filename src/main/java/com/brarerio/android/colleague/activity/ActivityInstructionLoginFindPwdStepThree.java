/*
 * Last password-recovery step. It takes the phone number and title from the intent and lets the
 * user type a new password, with an eye button that toggles masking. On next it encrypts the
 * password with DialogUtil.encryptPassword and sends it with the phone to
 * ColleagueApi.resetPassword, handled by a FindPwdStepThreeHandler. A PasswordLengthWatcher
 * follows edits to the password field.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityInstructionLoginFindPwdStepThree extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	private EditText passwordEdit;
	private ImageView eyeButton;
	Button nextButton;

	private String title;
	private String phone;
	private String password;

	private boolean passwordVisible = false;

	private void setListeners() {
		eyeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void initViews() {
		titleView = (TextView)findViewById(R.id.findPwdTitleView);
		passwordEdit = (EditText)findViewById(R.id.inputEdit);
		eyeButton = (ImageView)findViewById(R.id.eyeButton);
		nextButton = (Button)findViewById(R.id.nextButton);
		backButton = (ImageView)findViewById(R.id.returnButton);
		titleView.setText(title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.returnButton:
			finish();
			break;
		case R.id.nextButton:
			DialogUtil.showProgress(this);
			password = passwordEdit.getText().toString();
			String encryptedPwd = DialogUtil.encryptPassword(password);
			ColleagueApi.getInstance().resetPassword(phone, encryptedPwd, new FindPwdStepThreeHandler(this));
			break;
		case R.id.eyeButton:
			// passwordVisible holds the state before this click. If it is false, the field
			// switches to plain text with the open-eye image; if true, it goes back to masked
			// input with the closed-eye image. The flag is flipped afterwards.
			if (!passwordVisible) {
				eyeButton.setImageResource(R.drawable.eye_open);
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else {
				eyeButton.setImageResource(R.drawable.eye_close);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			passwordVisible = !passwordVisible;
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Closes the shared progress dialog in case one is still showing when this screen opens.
		DialogUtil.dismissProgress();
		setContentView(R.layout.activity_instruction_login_findpwd_stepthree);
		phone = getIntent().getStringExtra("phone");
		// Extras are read before initViews because initViews writes title into the title view.
		title = getIntent().getStringExtra("title");
		initViews();
		setListeners();
		passwordEdit.addTextChangedListener(new PasswordLengthWatcher(this));
	}

}
