/*
 * Shows the signature for editing and, on save, sends authId, userid and the trimmed text as
 * descrip to updateUserAllInfo behind a loading dialog; SignatureSaveCallback receives the same
 * text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * Edits the signed-in user's signature (descrip), prefilled from the "signature" extra; on save
 * SignatureSaveCallback stores it and returns result 500.
 */
public class ActivityColleagueSignature extends BaseActivity implements View.OnClickListener {

	ColleagueUser currentUser;
	private EditText signatureInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultStatusBar();
		setContentView(R.layout.activity_colleague_signature);
		currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		((TextView) findViewById(R.id.tv_nav_title)).setText("个性签名");
		TextView save = (TextView) findViewById(R.id.tv_nav_right);
		save.setText("保存");
		save.setOnClickListener(this);
		findViewById(R.id.ib_nav_back).setOnClickListener(this);
		signatureInput = (EditText) findViewById(R.id.et_signature);
		String signature = getIntent().getStringExtra("signature");
		// An extra holding the text "null" counts as no signature and leaves the field empty; a
		// prefilled text gets the cursor at its end.
		if (signature != null && !"null".equals(signature)) {
			signatureInput.setText(signature);
			signatureInput.setSelection(signature.length());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button and the save label use this listener, so every other click saves.
		if (v.getId() == R.id.ib_nav_back) {
			finish();
			return;
		}
		// Trimmed before sending; an empty field is sent as an empty descrip, and
		// SignatureSaveCallback gets the same text.
		String descrip = signatureInput.getText().toString().trim();
		RequestParams params = new RequestParams();
		params.put("authId", currentUser.getAuthId());
		params.put("userid", currentUser.getUserid());
		params.put("descrip", descrip);
		DialogUtil.showLoading((Context) this);
		ColleagueApi.getInstance().updateUserAllInfo(params, new SignatureSaveCallback(this, descrip));
	}
}
