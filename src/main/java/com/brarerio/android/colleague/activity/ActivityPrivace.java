/*
 * Lets the current user change five privacy switches and sends them when back is pressed. onCreate
 * reads the isfromteacher extra, which picks the teacher block or the two student blocks, then
 * initViews ticks each CheckBox from the user record and records its starting state in
 * checkStates. onBackPressed reads checkStates by position and passes the values to
 * UserManager.updatePrivacy with updateListener.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

public class ActivityPrivace extends BaseActivity2 {

	boolean isFromTeacher = false;

	private void readIntent() {
		Intent i = getIntent();
		if (i != null) {
			Bundle data = i.getExtras();
			if (data != null) {
				// getBoolean gives false when the key is absent, so the student layout is the
				// default.
				this.isFromTeacher = data.getBoolean("isfromteacher");
			}
		}
	}

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.tv_nav_title);
		title.setText("隐私设置");
		title.setTextColor(getResources().getColor(R.color.colorText1));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.dimen38));

		TextView tvPrivacyHint = (TextView) findViewById(R.id.tv_setprivacy_hint);

		RelativeLayout rl_setprivacy_normal_student = (RelativeLayout) findViewById(R.id.rl_setprivacy_normal_student);
		RelativeLayout rl_setprivacy_normal = (RelativeLayout) findViewById(R.id.rl_setprivacy_normal);
		RelativeLayout rl_setprivacy_teacher = (RelativeLayout) findViewById(R.id.rl_setprivacy_teacher);

		if (isFromTeacher) {
			rl_setprivacy_normal_student.setVisibility(View.GONE);
			rl_setprivacy_normal.setVisibility(View.GONE);
			rl_setprivacy_teacher.setVisibility(View.VISIBLE);
		} else {
			rl_setprivacy_normal_student.setVisibility(View.VISIBLE);
			rl_setprivacy_normal.setVisibility(View.VISIBLE);
			rl_setprivacy_teacher.setVisibility(View.GONE);
		}

		// 返回
		ImageButton btnBack = (ImageButton) findViewById(R.id.ib_nav_back);
		btnBack.setOnClickListener(new PrivacyBackListener(this));
		// 隐私设置
		User user = UserManager.getInstance().getCurrentUser();
		// With no current user no boxes are bound and checkStates stays empty.
		if (user != null) {
			CheckBox pp_faceRealCheck, pp_nickCheck, pp_ageCheck, pp_phoneCheck, pp_sexCheck;
			pp_faceRealCheck = (CheckBox) findViewById(R.id.pp_faceRealCheck);
			pp_faceRealCheck.setChecked(user.isShowTrueHead());
			// Entries are added in a fixed order: face 0, nick 1, age 2, phone 3, sex 4;
			// onBackPressed reads them back by these indexes.
			checkStates.add(new Boolean(pp_faceRealCheck.isChecked() ? true
					: false));
			pp_faceRealCheck
					.setOnCheckedChangeListener(new TrueHeadCheckListener(
							this, pp_faceRealCheck));

			pp_nickCheck = (CheckBox) findViewById(R.id.pp_nickCheck);
			pp_nickCheck.setChecked(user.isShowName());
			checkStates.add(new Boolean(pp_nickCheck.isChecked() ? true : false));
			pp_nickCheck
					.setOnCheckedChangeListener(new NameCheckListener(this,
							pp_nickCheck));

			pp_ageCheck = (CheckBox) findViewById(R.id.pp_ageCheck);
			pp_ageCheck.setChecked(user.isShowAge());
			checkStates.add(new Boolean(pp_ageCheck.isChecked() ? true : false));
			pp_ageCheck.setOnCheckedChangeListener(new AgeCheckListener(this,
					pp_ageCheck));

			pp_phoneCheck = (CheckBox) findViewById(R.id.pp_phoneCheck);
			pp_phoneCheck.setChecked(user.isShowPhone());
			checkStates.add(new Boolean(pp_phoneCheck.isChecked() ? true
					: false));
			pp_phoneCheck
					.setOnCheckedChangeListener(new PhoneCheckListener(this,
							pp_phoneCheck));

			pp_sexCheck = (CheckBox) findViewById(R.id.pp_sexCheck);
			pp_sexCheck.setChecked(user.isShowSex());
			checkStates.add(new Boolean(pp_sexCheck.isChecked() ? true : false));
			pp_sexCheck.setOnCheckedChangeListener(new SexCheckListener(this,
					pp_sexCheck));
		}
	}

	/**
	 * Vector positions are the order set in initViews, not the order of the updatePrivacy
	 * arguments.
	 */
	Vector<Boolean> checkStates = new Vector<Boolean>();

	/**
	 * Does not call super, so pressing back does not close the screen by itself; it only starts
	 * the update.
	 */
	@Override
	public void onBackPressed() {
		if (isFinishing()) {
			return;
		}
		
		User user = UserManager.getInstance().getCurrentUser();
		if (user == null) {
			return;
		}
		Boolean pp_faceRealCheck = true, pp_nickCheck = true, pp_ageCheck = true, pp_phoneCheck = true, pp_sexCheck = true;
		// Needs five entries, which initViews adds only when a current user existed at that time;
		// Vector.get throws otherwise.
		pp_faceRealCheck = checkStates.get(0) != null ? checkStates.get(0)
				: true;
		pp_nickCheck = checkStates.get(1) != null ? checkStates.get(1) : true;
		pp_ageCheck = checkStates.get(2) != null ? checkStates.get(2) : true;
		pp_phoneCheck = checkStates.get(3) != null ? checkStates.get(3) : true;
		pp_sexCheck = checkStates.get(4) != null ? checkStates.get(4) : true;
		// Argument order is nick, age, phone, space, face, sex; the space flag is passed on
		// unchanged from the user.
		UserManager.getInstance()
				.updatePrivacy(pp_nickCheck.booleanValue(), pp_ageCheck.booleanValue(),
						pp_phoneCheck.booleanValue(), user.isShowSpace(),
						pp_faceRealCheck.booleanValue(),
						pp_sexCheck.booleanValue(), updateListener);
	}

	ResultCallback updateListener = new PrivacyUpdateCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_privacy);

		// Must run before initViews, which reads isFromTeacher to choose the visible blocks.
		readIntent();
		initViews();

	}

}
