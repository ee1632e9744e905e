/*
 * Lets the user enter a remark name for another user. readIntent takes that user's uid, current
 * remark and nickname from the extras; initViews shows the nickname as a hint, fills the field
 * with the existing remark, stores the current user's uid and wires the back and save buttons,
 * with saveCallback holding the save result handling.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.util.ResultCallback;
import com.brarerio.android.colleague.manager.UserManager;

public class ActivityRemarkName extends Activity {

	/**
	 * getInt gives 0 when the uid extra is missing.
	 */
	int uid;
	int myUid;
	/**
	 * The "" defaults are replaced by getString, which can return null, hence the null check
	 * before use.
	 */
	private String backName = "", nickName = "";

	private Bundle readIntent() {
		Intent i = getIntent();
		Bundle data = null;
		if (i != null) {
			data = i.getExtras();
			if (data != null) {
				this.uid = data.getInt("uid");
				this.backName = data.getString("backname");
				this.nickName = data.getString("nick");
			}
		}
		return data;
	}

	EditText et_student_gainRemark_rn;

	private void initViews() {
		TextView title = (TextView) findViewById(R.id.tv_nav_title);
		title.setText("添加备注名");
		title.setTextColor(getResources().getColor(R.color.colorText1));
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.dimen36));
		et_student_gainRemark_rn = (EditText) findViewById(R.id.et_student_gainRemark_rn);
		// The nickname appears only as a hint when no remark is filled in.
		et_student_gainRemark_rn.setHint(nickName);
		if (backName != null && !backName.isEmpty())
			et_student_gainRemark_rn.setText(backName);
		ImageButton back = (ImageButton) findViewById(R.id.ib_nav_back);

		// Needs a current user; a null user throws here.
		myUid = UserManager.getInstance().getCurrentUser().uid;

		// 返回按钮
		back.setOnClickListener(new RemarkBackListener(this));

		// 保存按钮
		TextView btnSubmit = (TextView) findViewById(R.id.tv_nav_right);
		btnSubmit.setVisibility(View.VISIBLE);
		btnSubmit.setText("保存");
		btnSubmit.setTextColor(getResources().getColor(R.color.colorText1));
		btnSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getResources().getDimensionPixelOffset(R.dimen.dimen39));
		btnSubmit.setOnClickListener(new RemarkSaveListener(this));
	}

	ResultCallback saveCallback = new RemarkCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_gainremark);
		readIntent();
		initViews();
	}

}
