/*
 * Login screen that switches between a person mode and an organization mode and fills in saved
 * credentials. On success it stores the credentials and opens either the school screen or the main
 * screen. onCreate reads the launch extras, builds the views, and then fills the fields from the
 * default shared preferences. updateRoleViews, which initViews calls, clears the account field, so
 * the filling must come after initViews or the saved name would be wiped. Back closes the screen,
 * first opening the main screen when back_to_main was passed.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.GestureDetectorCompat;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.ApiUrls;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;

public class ActivityLoginNew extends BaseActivity2 {

	Handler handler = new Handler();
	ImageButton imgPassword;
	/**
	 * Starts false and is handed to ActivityRegNew.togglePasswordVisibility when the views are
	 * built.
	 */
	boolean isShowPw = false;
	boolean backToMain;

	private boolean toSchool;

	EditText edtPhone;
	EditText edtPw;

	private Button btnLogin;

	private LayoutInflater inflater;

	private TextView tvSwitchRole;
	private TextView tvSchool;
	private TextView tvRegister;
	private TextView tvForgotPw;

	private ImageView child;// 登录页头部图片
	private ImageView img_change_role;// 一个点击可以切换角色的图片按钮
	private TextView tv_title;// 身份角色的标题

	GestureDetectorCompat gestureDetectorCompat;
	// 绑定viewTouch
	private RelativeLayout viewTouch;

	/**
	 * true means person login and false means organization; the is_person extra overrides it and
	 * also defaults to true.
	 */
	boolean isPerson = true;

	ResultCallback accountListener = new AccountCallback(this);

	private void fillUserPassword() {

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Either value is null when nothing was saved, and setText(null) leaves the field empty.
		String userName = pref.getString("auto_login_name", null);
		String password = pref.getString("auto_login_pw", null);

		edtPhone.setText(userName);
		edtPw.setText(password);
	}

	private void initViews() {

		gestureDetectorCompat = new GestureDetectorCompat(this,
				new SwipeGestureListener(this, true));

		viewTouch = (RelativeLayout) findViewById(R.id.rl_login);
		viewTouch.setOnTouchListener(new RootTouchListener(this));

		ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(new BackButtonListener(this));

		ImageButton btnPopupHeader = (ImageButton) findViewById(R.id.btn_popupheader);
		btnPopupHeader.setOnClickListener(new HeaderClickListener(this));

		edtPhone = (EditText) findViewById(R.id.edt_phone);

		edtPw = (EditText) findViewById(R.id.edt_pw);
		imgPassword = (ImageButton) findViewById(R.id.btn_reg_pw);
		imgPassword.setOnClickListener(new PasswordToggleListener(this));
		// Applies the starting isShowPw state to the password field and its button before the user
		// can toggle it.
		ActivityRegNew.togglePasswordVisibility(edtPw, imgPassword, isShowPw);

		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		img_change_role = (ImageView) findViewById(R.id.img_change_role);
		img_change_role.setOnClickListener(new RoleSwitchListener(this));
		tv_title = (TextView) findViewById(R.id.tv_title);// 身份角色的标题

		child = (ImageView) findViewById(R.id.img_head);

		tvRegister = (TextView) findViewById(R.id.tv_login_to_register);
		// setFlags replaces all of the paint's flags with UNDERLINE_TEXT_FLAG; the same is done
		// for each link below.
		tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvRegister.setOnClickListener(new RegisterClickListener(this));

		tvSwitchRole = (TextView) findViewById(R.id.tv_switch_roles);

		tvSwitchRole.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		tvSwitchRole.setOnClickListener(new SwitchRoleClickListener(this));

		tvSchool = (TextView) findViewById(R.id.tv_login_to_school);
		tvSchool.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvSchool.setOnClickListener(new SchoolClickListener(this));

		tvForgotPw = (TextView) findViewById(R.id.tv_forgopw);
		tvForgotPw.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvForgotPw.setOnClickListener(new HelpClickListener(this));

		btnLogin = (Button) findViewById(R.id.btn_login_login);
		btnLogin.setOnClickListener(new LoginClickListener(this));

		// Applies the isPerson value taken from the extras, so readIntentExtras has to run before
		// initViews.
		updateRoleViews();
	}

	/**
	 * 读取启动参数：
	 * 0、 返回时是否回到首页。
	 * 1、 登录完成后是否跳转到学校页。
	 * 2、 人物角色。
	 */
	public void readIntentExtras(){
		
		Intent intent = getIntent();
		if( intent != null ){
			Bundle bundle = intent.getExtras();
			if( bundle != null ){
				backToMain = bundle.getBoolean("back_to_main", false); 
				toSchool = bundle.getBoolean("to_school", false);
				isPerson = bundle.getBoolean("is_person", true);
			}
		}
	}
	
	void updateRoleViews() {

		// The null checks let this run before initViews has found every view.
		if (img_change_role != null)
			img_change_role
					.setImageResource(isPerson ? R.drawable.ic_login_exchange02
							: R.drawable.ic_login_exchange01);
		if (tv_title != null)
			tv_title.setText(isPerson ? R.string.login_hint_person
					: R.string.login_hint_organization);

		if (tvSwitchRole != null)
			tvSwitchRole.setText(isPerson ? R.string.switch_to_organization : R.string.switch_to_person);

		if (tvSchool != null)
			tvSchool.setText(isPerson ? R.string.switch_to_school : 2131427814);

		
		if (child != null)
			child.setImageResource(isPerson ? R.drawable.ic_login_head
					: R.drawable.white_child);

		if (edtPhone != null) {
			// Clears the account field on every call, including the first call from initViews.
			edtPhone.setText("");
			// Person mode accepts digits only; organization mode accepts text with the
			// email-address keyboard variation.
			edtPhone.setInputType(isPerson ? InputType.TYPE_CLASS_NUMBER
					: InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			edtPhone.setHint(isPerson ? R.string.login_hint_phone : 
				R.string.login_hint_name);
		}
	}

	/**
	 * Reads the entered name and password before leaving and passes them to ApiUrls.saveLoginInfo
	 * with the flag true. fillUserPassword reads auto_login_name and auto_login_pw on the next
	 * start.
	 */
	public void onLoginSuccess() {

		Toast.makeText(this, "登录成功！", Toast.LENGTH_SHORT).show();
		String name = edtPhone.getText().toString();
		String pw = edtPw.getText().toString();
		ApiUrls.saveLoginInfo(this, true, name, pw);
		if (toSchool) {

			Intent intent = new Intent(this, ActivitySchool.class);
			// FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing ActivitySchool in
			// the task instead of stacking a new one on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			Bundle bundle = new Bundle();
			bundle.putBoolean("can_return", false);
			bundle.putString("title", "星河大学");
			intent.putExtras(bundle);
			this.startActivity(intent);
			// Guest mode is turned off on both paths, after the next screen has been started.
			MyApplication.getInstance().setGuestMode(false);
		} else {
			Intent intent = new Intent(this, ActivityMain.class);

			Bundle bundle = new Bundle();
			bundle.putBoolean("can_return", false);
			intent.putExtras(bundle);
			this.startActivity(intent);
			MyApplication.getInstance().setGuestMode(false);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loginnew);

		this.readIntentExtras();
		this.initViews();
		
		this.fillUserPassword();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When back_to_main was true, the main screen is opened before this one finishes; in
			// both cases the key is reported as handled.
			if (backToMain) {
				PopupConfig.openMain(this, false);
			}
			finish();
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return result;
	}
}
