/*
 * Edits one profile field. The caller passes the field's label in "name" and its current value in
 * "content". initViews shows the label and fills the edit box with the cursor at the end. It also
 * shows an approval hint, except for 英文名 and 当前住址. The save view's EditInfoNextClickListener
 * starts a submit. submitImportantMessage posts the old and new values with a type code chosen
 * from the label. submitPersonalMessage posts an English name or an address.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.network.RequestHelper;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.util.ToastUtil;

public class ActivityEditBaseInfo extends BaseActivity {

	private TextView titleView;
	private TextView titleCopyView;
	private TextView nameView;
	private TextView hintView;
	private EditText contentEdit;

	private ImageView backButton;

	String fieldName;
	private String oldValue;

	private void initData() {
		// 点击Item传过来额信息
		Intent intent = this.getIntent();
		// The label string decides the title text, whether the hint shows, which parameter is sent
		// and which type code is sent.
		fieldName = intent.getStringExtra("name");
		oldValue = intent.getStringExtra("content");
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.titiel);
		titleCopyView = (TextView) findViewById(R.id.subtitle);
		nameView = (TextView) findViewById(R.id.save);
		hintView = (TextView) findViewById(R.id.hint);
		contentEdit = (EditText) findViewById(R.id.name);
		backButton = (ImageView) findViewById(R.id.delete);

		/** 填充文本框数据 */
		titleView.setText(String.valueOf(fieldName));
		titleCopyView.setText(String.valueOf(fieldName));

		/** 显示数据 */
		contentEdit
				.setText(String.valueOf(oldValue));
		/** 光标移到文本末尾 */
		contentEdit.setSelection(contentEdit.getText().length());
		hintView.setText("修改" + fieldName + "需审批");
		// These are the two fields that submitPersonalMessage handles, so they need no approval
		// hint.
		if ("英文名".equals(fieldName) || "当前住址".equals(fieldName)) {
			hintView.setVisibility(View.GONE);
		}

	}

	private void bindListeners() {
		backButton.setOnClickListener(new EditInfoFinishListener(this));
		nameView.setOnClickListener(new EditInfoNextClickListener(this));
	}

	/**
	 * 重要信息
	 */
	final void submitImportantMessage() {
		// 如果当前文本框为空，不请求
		if (contentEdit.getText().toString().equals("")) {
			// Only a completely empty string is rejected; whitespace-only input is sent.
			ToastUtil.showToast(this, "输入不能为空!");
		} else {
			DialogUtil.showLoading(this);
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.put("authId", CurrentUserHolder.getInstance()
					.getCurrentUser().getAuthId());
			params.put("userid", CurrentUserHolder.getInstance()
					.getCurrentUser().getUserid());
			params.put("oldmessage", String.valueOf(oldValue));
			params.put("newmessage", contentEdit.getText()
					.toString());
			// Maps labels to codes: 手机号码 gives 01, and so on up to 专业, which gives 05. Any other
			// label sends no "type" parameter at all.
			if ("手机号码".equals(fieldName))
				params.put("type", "01");
			else if ("毕业时间".equals(fieldName))
				params.put("type", "02");
			else if ("毕业院校".equals(fieldName))
				params.put("type", "03");
			else if ("学历".equals(fieldName))
				params.put("type", "04");
			else if ("专业".equals(fieldName))
				params.put("type", "05");

			// The reply goes to EditInfoSaveCallback; the personal path uses EditSuccessCallback
			// instead.
			RequestHelper.send("http://api.service.example/updateImportantMessage", params,
					new EditInfoSaveCallback(this));
		}
	}

	/**
	 * 个人信息
	 */
	final void submitPersonalMessage() {
		// 如果当前文本框为空，不请求
		if (contentEdit.getText().toString().equals("")) {
			ToastUtil.showToast(this, "输入不能为空!");
		} else {
			DialogUtil.showLoading(this);
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

			params.put("authId", CurrentUserHolder.getInstance()
					.getCurrentUser().getAuthId());
			params.put("userid", CurrentUserHolder.getInstance()
					.getCurrentUser().getUserid());

			// Every label other than 英文名 is sent as "address".
			if ("英文名".equals(fieldName)) { // 英文名
				params.put("englishname", contentEdit.getText()
						.toString());
			} else {// 住址
				params.put("address", contentEdit.getText()
						.toString());
			}
			RequestHelper.send("http://api.service.example/updateMyselfMessage", params,
					new EditSuccessCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_mine_edit_infomation_layout);
		// initData must run first because initViews reads fieldName and oldValue; bindListeners
		// needs the views that initViews found.
		initData();
		initViews();
		bindListeners();
	}

}
