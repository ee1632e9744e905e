/*
 * Final activation step: takes a password for the phone number passed in the "phone" extra, runs
 * it through DialogUtil.encrypt, and sends the phone and that value to ColleagueApi.activateUser.
 * The same phone and value are stored in userData, which login2 later hands to ColleagueApi.login
 * with a RegisterCompleteHandler. An image toggles whether the password field shows its text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.util.DialogUtil;

public class ActivityInstructionRegisterStepThree extends BaseActivity 
			implements OnClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Closes any progress dialog still showing on entry, before the layout is set.
		DialogUtil.dismissProgress();
		setContentView(R.layout.activity_instruction_register_step3);
		phone = this.getIntent().getStringExtra("phone");
		
		bindViews();
		
		initTitleAndUser();
		
		bindListeners();
		
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		
	}
	
	private TextView passwordEdit;
	private ImageView passwordToggle;
	Button loginButton;
	/**
	 * Starts false. While it is false the next toggle tap reveals the text, and each tap flips it.
	 */
	private boolean passwordHidden = false;
	private TextView titleView;
	private ImageView backButton;
	private String passwordText;
	private String encryptedPassword;
	private String phone;
	
	private ColleagueUserData userData;
	
	private void bindViews() {
		
		loginButton = (Button) findViewById(R.id.activity_login_btn_login);
		// The password field is looked up under the phone-field id of the layout and typed as
		// TextView, which is enough for getText and setInputType.
		passwordEdit = (TextView) findViewById(R.id.activity_register_step_one_et_phone);
		passwordToggle = (ImageView) findViewById(R.id.activity_register_step_three_iv_visible);
		backButton = (ImageView) findViewById(R.id.activity_base_top_btn_back);
		titleView = (TextView) findViewById(R.id.activity_base_top_tv);
		
	}
	
	private void initTitleAndUser() {
		
		titleView.setText("激活账号");
		titleView.setVisibility(View.VISIBLE);    
		
		userData = new ColleagueUserData();
		
	} 
	
	private void bindListeners() {
		loginButton.setOnClickListener(this); 
		passwordToggle.setOnClickListener(this);
		backButton.setOnClickListener(this);
		passwordEdit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.activity_login_btn_login:
			
			DialogUtil.showProgress((Context) this);
			
			passwordText = passwordEdit.getText().toString();
			// The activation request and userData both receive the output of DialogUtil.encrypt,
			// not the typed text.
			encryptedPassword = DialogUtil.encrypt(passwordText);
			userData.setLoginphone(phone);
			userData.setPassWord(encryptedPassword);
			ColleagueApi.getInstance().activateUser(phone, encryptedPassword,new RegisterStepThreeHandler(this));
				
			break;
		case R.id.activity_register_step_three_iv_visible:
			
			if(!passwordHidden) {
				passwordToggle.setImageResource(R.drawable.public_btn_invisible);
				// Switches to the visible-password input type with the invisible icon; the else
				// branch restores the text-password type with the visible icon.
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				passwordToggle.setImageResource(R.drawable.public_btn_visible);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			passwordHidden = !passwordHidden;
			break; 
		case R.id.activity_base_top_btn_back:
			finish();
			break;
		case R.id.activity_register_step_one_et_phone:
			passwordEdit.setCursorVisible(true);
			break;
		}
	}
	
	/**
	 * Depends on the login-button click having filled userData with phone and password; before
	 * that click, nothing has been set on it.
	 */
	protected void login2() {  
		ColleagueApi.getInstance().login(this, userData, new RegisterCompleteHandler(this));
	}
	
}
