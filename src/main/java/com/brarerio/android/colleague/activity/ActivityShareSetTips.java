/*
 * Edits the description of one photo-wall item. onCreate reads the serialized Data list, a type
 * and a position from the extras, then shows that item's current description in an emoji-aware
 * text field. saveDescription builds request params for the same item and sends them through
 * ColleagueApi.updatePhotoDescription. The outcome goes to a ShareSetTipsUpdateCallback that holds
 * this activity and the new text.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.util.ArrayList;

public class ActivityShareSetTips extends BaseActivity{
	TextView titleText;
	EmojiEditText descriptionEdit;
	ArrayList<Data> dataList = new ArrayList<Data>();
	int position;
	int type = -1;

	/**
	 * Expects the launching intent to carry extras; position defaults to 0 and type to -1 when
	 * they are absent.
	 */
	private void readExtras() {
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		dataList = (ArrayList<Data>) bundle.getSerializable("data");
		type = bundle.getInt("type", -1);
		position = bundle.getInt("position");
	}

	/**
	 * Sends the current user's authId, the item's photowallid and the new text. position must be a
	 * valid index into dataList.
	 */
	private RequestParams buildRequestParams(String descriptionStr) {
		final Data data = dataList.get(position);
		RequestParams requestParams = new RequestParams();
		requestParams.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		requestParams.put("photowallid", data.getPhotowallid());
		requestParams.put("photodescription", descriptionStr);
		return requestParams;
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.bar_title);
		descriptionEdit = (EmojiEditText)findViewById(R.id.et_description);
	
		titleText.setText("添加描述");
		titleText.setTextColor(getResources().getColor(R.color.font_gray));
		Data data = dataList.get(position);
		// A stored literal "null" string is treated like no description, so the field stays empty.
		if (data.getPhotodescription() != null && !data.getPhotodescription().equals("null"))
			descriptionEdit.setText(data.getPhotodescription());

		ImageButton btnClose = (ImageButton) findViewById(R.id.btn_left);
		btnClose.setOnClickListener(new ShareSetTipsCloseListener(this));

		TextView btnSave = (TextView) findViewById(R.id.btn_save);
		btnSave.setText("确定");
		btnSave.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_mid));
		btnSave.setTextColor(getResources().getColor(R.color.font_gray));
		btnSave.setOnClickListener(new ShareSetTipsSaveListener(this));
	}

	protected void saveDescription(String descriptionStr) {
		RequestParams requestParams =  buildRequestParams(descriptionStr);
		ColleagueApi.getInstance().updatePhotoDescription(requestParams, new ShareSetTipsUpdateCallback(this, descriptionStr));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_add_desc_top_bar);
		// readExtras must run before initViews, because initViews indexes dataList by position.
		readExtras();
		initViews();
	}
}
