/*
 * Entry screen that sends the user to person registration, organization registration, password
 * recovery, login, or enterprise or school authentication. One click listener, this activity,
 * handles all seven controls by switching on view id. Every target is opened with startActivity
 * and boolean extras that select its mode. The screen finishes itself in onStop, so once another
 * screen covers it, it does not stay in the back stack.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityIsFrst extends Activity implements View.OnClickListener
{
	
	Button personRegisterButton;
	Button orgRegisterButton;
	Button loginButton;
	Button findPwdButton;
	Button closeButton;
	TextView enterpriseAuthLink;
	TextView schoolAuthLink;
	
	static Activity currentActivity;	// 最近一次创建的实例
	
	public void initViews()
	{
		personRegisterButton = (Button) findViewById(R.id.btn_register_person);
		loginButton = (Button) findViewById(R.id.btn_login);
		orgRegisterButton = (Button) findViewById(R.id.btn_register_org);
		findPwdButton = (Button) findViewById(R.id.btn_forget_pwd);
		closeButton = (Button) findViewById(R.id.btn_close);
		enterpriseAuthLink = (TextView) findViewById(R.id.txt_enterprise_auth);
		schoolAuthLink = (TextView) findViewById(R.id.txt_school_auth);
		
		enterpriseAuthLink.setText(Html.fromHtml("<u>企业注册</u>"));
		schoolAuthLink.setText(Html.fromHtml("<u>院校认证</u>"));
		
		personRegisterButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		orgRegisterButton.setOnClickListener(this);
		findPwdButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		enterpriseAuthLink.setOnClickListener(this);
		schoolAuthLink.setOnClickListener(this);
	}
	
	/**
	 * Sets only "is_person", unlike the other ActivityRegNew entries, which also set
	 * "is_find_pwd".
	 */
	public void openPersonRegister()
	{
		Intent intent = new Intent(this, ActivityRegNew.class);
		intent.putExtra("is_person", true);
		startActivity(intent);
	}
	
	/**
	 * Opens the same screen as organization register, as a person finding the password.
	 */
	public void openFindPassword()
	{
		Intent intent = new Intent(this, ActivityRegNew.class);
		Bundle bundle = new Bundle();
		// Both flags are true here. openOrgRegister opens the same screen with both false.
		bundle.putBoolean("is_person", true);
		bundle.putBoolean("is_find_pwd", true);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	public void openOrgRegister()
	{
		Intent intent = new Intent(this, ActivityRegNew.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_person", false);
		bundle.putBoolean("is_find_pwd", false);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Enterprise and school authentication open the same screen and differ only in "is_school".
	 */
	public void openEnterpriseAuth()
	{
		Intent intent = new Intent(this, ActivityAuthOrg.class);
		intent.putExtra("is_school", false);
		startActivity(intent);
	}
	
	public void openSchoolAuth()
	{
		Intent intent = new Intent(this, ActivityAuthOrg.class);
		intent.putExtra("is_school", true);
		startActivity(intent);
	}
	
	public void openLogin()
	{
		Intent intent = new Intent(this, ActivityLoginNew.class);
		intent.putExtra("is_person", true);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v)
	{
		// Ids not listed fall through to default and are ignored.
		switch (v.getId())
		{
		case R.id.btn_register_person:
			openPersonRegister();
			break;
		case R.id.btn_login:
			openLogin();
			break;
		case R.id.btn_register_org:
			openOrgRegister();
			break;
		case R.id.btn_forget_pwd:
			openFindPassword();
			break;
		case R.id.btn_close:
			finish();
			break;
		case R.id.txt_enterprise_auth:
			openEnterpriseAuth();
			break;
		case R.id.txt_school_auth:
			openSchoolAuth();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the layout loads, so the static reference points to this instance as soon as
		// onCreate starts.
		currentActivity = this;
		setContentView(R.layout.acitivity_guideregister);
		initViews();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		// Finishing on stop means that opening any target screen, or leaving the app, removes this
		// screen. Pressing back then does not return to it.
		finish();
	}
}
