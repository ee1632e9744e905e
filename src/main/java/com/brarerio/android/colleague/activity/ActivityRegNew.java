/*
 * Shows one screen for personal registration, organisation registration and password recovery,
 * chosen by intent extras. readIntent sets the mode flags, initViews sets titles, hooks listeners
 * to the buttons and builds tappable agreement text, and resetInputs then fits the input types,
 * hints and button text to the mode. A one-second timer drives the resend countdown, and callback
 * objects hold the result handling for send, register, verify and reset calls. When opened from
 * the splash page, back must be pressed twice to leave.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityRegNew extends BaseActivity2 {

	/**
	 * Set from the is_person extra, whose default is true; without any extras it stays false.
	 */
	boolean isPerson;
	boolean isFindPwd = false;

	@SuppressLint("NewApi")
	private void readIntent() {
		Intent i = getIntent();
		if (i != null) {
			Bundle data = i.getExtras();
			if (data != null) {
				// Compared ignoring case, so "Splash" also counts.
				this.fromSplash = data.getString("from_page", "")
						.equalsIgnoreCase("splash");
				this.isPerson = data.getBoolean("is_person", true);
				this.isFindPwd = data.getBoolean("is_find_pwd", false);
			}
		}
	}

	EditText et_reg_phone, et_reg_code, et_reg_pwd;
	TextView tv_reg_sendCode;
	ImageButton ib_reg_pwdVisible;
	Button btn_reg_reg;
	TextView tv_reg_protocol;

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.tv_nav_title);
		if (isFindPwd) {
			title.setText(R.string.string_find_pwd);
		} else {
			title.setText(isPerson ? R.string.string_personal_reg_title
					: R.string.string_org_reg_title);
		}

		ImageButton btnBack = (ImageButton) findViewById(R.id.ib_nav_back);
		btnBack.setOnClickListener(new RegBackListener(this));

		et_reg_phone = (EditText) findViewById(R.id.et_reg_phone);
		et_reg_code = (EditText) findViewById(R.id.et_reg_code);
		et_reg_pwd = (EditText) findViewById(R.id.et_reg_pwd);
		tv_reg_protocol = (TextView) findViewById(R.id.tv_reg_protocol);

		btn_reg_reg = (Button) findViewById(R.id.btn_reg_reg);
		btn_reg_reg.setOnClickListener(new RegSubmitListener(this));

		tv_reg_sendCode = (TextView) findViewById(R.id.tv_reg_sendCode);
		tv_reg_sendCode.setOnClickListener(new SendCodeClickListener(this));

		ib_reg_pwdVisible = (ImageButton) findViewById(R.id.ib_reg_pwdVisible);
		ib_reg_pwdVisible
				.setOnClickListener(new PasswordToggleListener(this));
		// passwordVisible starts false, so the field opens masked with the hide icon.
		togglePasswordVisibility(et_reg_pwd, ib_reg_pwdVisible,
				passwordVisible);

		TextView tv_reg_privacy = (TextView) findViewById(R.id.tv_reg_privacy);
		TextView tv_reg_login = (TextView) findViewById(R.id.tv_reg_login);

		if (isFindPwd) {
			tv_reg_privacy.setVisibility(View.GONE);
		}

		AgreementClickListener l = new AgreementClickListener(this);

		String p_text1 = getString(isPerson ? R.string.p_agreement_text1
				: R.string.org_agreement_hint);
		String p_text2 = getString(isPerson ? R.string.p_login_text1
				: R.string.org_login_text1);
		String p_text3 = getString(R.string.p_agreement_text2);
		String o_text1 = getString(R.string.o_agreement_text1);
		String o_text2 = getString(R.string.o_agreement_text2);
		String o_text3 = getString(R.string.o_agreement_text3);

		// Only the p_text3 part, from p_text1.length() to the end, is coloured and tappable;
		// LinkMovementMethod is needed for the span to receive taps.
		String privacy_text = p_text1 + p_text3;
		SpannableStringBuilder style = new SpannableStringBuilder(privacy_text);
		style.setSpan(new ColoredLinkSpan(getResources().getColor(
				R.color.colorBlue), l), p_text1.length(), p_text1.length()
				+ p_text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv_reg_privacy.setText(style);
		tv_reg_privacy.setMovementMethod(LinkMovementMethod.getInstance());
		tv_reg_login.setText(p_text2);

		String org_protocol_text = o_text1 + o_text2 + o_text3;
		SpannableStringBuilder sb = new SpannableStringBuilder(
				org_protocol_text);
		// Only the middle part o_text2 is the link; o_text1 and o_text3 stay plain.
		sb.setSpan(new ColoredLinkSpan(getResources()
				.getColor(R.color.colorBlue), l), o_text1.length(), o_text1
				.length() + o_text2.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		tv_reg_protocol.setText(sb);
		tv_reg_protocol.setOnClickListener(new ProtocolClickListener(this));

		// Runs after the views are found so each null check passes and the mode settings apply.
		resetInputs();
	}

	public static void requestVerification(String phone,
			final ResultCallback l) {

	}

	int countdown;
	Timer timer;
	TimerTask mTimerTask;

	/**
	 * Each call makes a new Timer whose task first runs one second later and then every second.
	 */
	void startCountdown() {
		countdown = 60;// 60s

		timer = new Timer();
		mTimerTask = new CountdownTask(this);

		timer.schedule(mTimerTask, 1000, 1000);
	}

	Handler mHandler = new CountdownHandler(this);

	/**
	 * Clears the phone and password but keeps the code field text. Each view is checked for null,
	 * so this may run before initViews. A person account takes numbers, an organisation account
	 * takes text with email variation.
	 */
	void resetInputs() {
		if (et_reg_phone != null) {
			et_reg_phone.setText("");
			et_reg_phone
					.setInputType(isPerson ? InputType.TYPE_CLASS_NUMBER
							: InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			et_reg_phone
					.setHint(isPerson ? R.string.string_personal_reg_account_hint
							: R.string.string_org_reg_account_hint);
		}
		if (et_reg_pwd != null) {
			et_reg_pwd.setText("");
		}
		if (et_reg_code != null) {
			et_reg_code
					.setHint(isPerson ? R.string.string_personal_reg_input_code_hint
							: R.string.string_org_reg_input_code_hint);
		}
		if (btn_reg_reg != null) {
			// Find-password mode wins over the person or organisation choice for the button text.
			btn_reg_reg.setText(isFindPwd ? R.string.string_submit_finished
					: isPerson ? R.string.string_reg : R.string.string_apply);
		}
		if (tv_reg_protocol != null) {
			tv_reg_protocol.setVisibility(isPerson ? View.GONE : View.VISIBLE);
		}
	}

	boolean fromSplash = false;
	boolean hasCheck = false;

	/**
	 * Only in splash mode: the first back press stores the time, shows a hint and is consumed.
	 * Example: presses at t and t+1500 ms finish the screen; a second press at t+2500 only resets
	 * the time.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (fromSplash && keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - lastBackTime < 2000L) { // 两秒内连续点击两次有效
				finish(); // 执行退出操作
				return false;
			} else {
				lastBackTime = System.currentTimeMillis();
				Toast.makeText(this, R.string.string_double_click_to_exit,
						Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	boolean passwordVisible = false;

	/**
	 * Reads the cursor end before changing the input type and restores it after, as setInputType
	 * can move the cursor. Either view may be null and is then skipped.
	 */
	public static void togglePasswordVisibility(EditText et, ImageView ib,
			boolean visible) {
		if (et != null) {
			int start = et.getSelectionEnd();
			if (visible) {
				et.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				et.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			et.setSelection(start);
		}
		if (ib != null) {
			if (visible) {
				ib.setImageResource(R.drawable.pwdshow);
			} else {
				ib.setImageResource(R.drawable.pwdhide);
			}
		}
	}

	ResultCallback sendCodeListener = new SendCodeCallback(this);
	ResultCallback registerListener = new RegisterCallback(this);
	ResultCallback verifyListener = new VerifyCodeCallback(this);

	ResultCallback resetListener = new ResetPasswordCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_new);

		// Must precede initViews, which reads isFindPwd and isPerson.
		readIntent();

		initViews();

	}

}
